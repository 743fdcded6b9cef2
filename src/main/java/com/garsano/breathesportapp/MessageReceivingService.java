/*
 * Turns incoming push extras into stored records and system notifications through static methods,
 * so the service body itself does no work. handlePush takes one of two paths. When a data extra is
 * present, it wraps message and data into JSON for handleJsonMessage, which parses it into a
 * NotificationDAO, stores it, and either opens MenuActivity or posts a notification. Otherwise it
 * collects type, id, category and subcategory, and showNotification posts a notification that
 * carries them to MenuActivity. Both posting paths share the static notificationId counter, cancel
 * all earlier notifications first, and read the foreground flag through isAppInForeground.
 */
package com.garsano.breathesportapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.notification.NotificationDAO;
import com.garsano.breathesportapp.backend.dao.notification.NotificationDataDAO;
import com.garsano.breathesportapp.utils.Globals;
import com.localytics.android.Localytics;

import org.json.JSONObject;

/**
 * Service that handles incoming push messages.
 */
public class MessageReceivingService extends Service {

    /**
     * Next id passed to NotificationManager.notify, starting at 1 and incremented after each
     * posted notification. It is static and shared by showNotification and handleJsonMessage.
     */
    public static int notificationId = 1;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * extras must be non-null, and message and data must be Strings or absent, since the casts
     * throw ClassCastException on any other type.
     */
    protected static void handlePush(Bundle extras, Context context, Intent intent) {

        System.out.println("NOTIFICATION "+extras);
        String message = (String) extras.get("message");
        String data = (String) extras.get("data");


        System.out.println("NOTIFICATION "+"message"+message);
        System.out.println("NOTIFICATION "+"data "+data);

        // Logs every extra as key=value; getString yields null for values that are not Strings.
        for (String key : extras.keySet()) {
            String line = String.format("%s=%s", key, extras.getString(key));
            System.out.println("NOTIFICATION "+"line "+line);
        }
        if(data != null) {
            System.out.println("NOTIFICATION "+"DATA NOT NULL ");

            // message is JSON-quoted, with null becoming the text null, while data is inserted
            // unquoted and so must already be valid JSON. Example: message Hi and data {"x":1}
            // give {"Message":"Hi","data":{"x":1}}.
            handleJsonMessage("{\"Message\":" + JSONObject.quote(String.valueOf(message)) + ",\"data\":" + data + "}", context);
        }else {
            System.out.println("NOTIFICATION "+"DATA NULL ");

            String type = null, id = null, category = null, subcategory = null;

            // Keys match case-insensitively, so TYPE and type both fill type; if both are present,
            // the one iterated last wins.
            for (String key : extras.keySet()) {
                if (key.equalsIgnoreCase("type")) {
                    type = extras.getString(key);
                    System.out.println("NOTIFICATION "+"type "+type);

                }
                if (key.equalsIgnoreCase("id")) {
                    id = extras.getString(key);
                    String line = String.format("%s=%s", key, extras.getString(key));
                    System.out.println("NOTIFICATION "+"id "+id);

                }
                if (key.equalsIgnoreCase("category")) {
                    category = extras.getString(key);
                    System.out.println("NOTIFICATION "+"category "+category);

                }
                if (key.equalsIgnoreCase("subcategory")) {
                    subcategory = extras.getString(key);
                    System.out.println("NOTIFICATION "+"subcategory "+subcategory);
                }
            }
            System.out.println("NOTIFICATION "+"isForeground "+MessageReceivingService.isAppInForeground(context));

            showNotification(context, message, type, id, intent, category, subcategory);
        }
    }


    public static void showNotification(Context context, String message, String type, String id, Intent intent, String category, String subcategory){
        // The foreground check only logs; the notification is posted either way.
        if(!isAppInForeground(context)) {
            System.out.println("send notification is not foreground LOCALYTICS");
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // Clears earlier notifications so only the newest one remains shown.
        nm.cancelAll();
        // Captured before the increment, so the rm_not_id extra equals the id used in notify.
        int rmNotId = notificationId;
        Intent goToMenuIntent = new Intent(context, MenuActivity.class);
        goToMenuIntent.putExtra("message", "");
        goToMenuIntent.putExtra("immediate_goto", true);
        goToMenuIntent.putExtra("extra_type", type);
        goToMenuIntent.putExtra("extra_id", id);
        goToMenuIntent.putExtra("extra_category", category);
        goToMenuIntent.putExtra("extra_subcategory", subcategory);
        goToMenuIntent.putExtra("rm_not_id", rmNotId);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent of the same
        // kind, so a tap carries this push's extras.
        PendingIntent pi = PendingIntent.getActivity(context, 0, goToMenuIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.breathe_sport_logo_side_menu)
                .setContentTitle("GarsaNo Notification")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message);
        mBuilder.setContentIntent(pi);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        nm.notify(rmNotId, mBuilder.build());

        Localytics.handlePushNotificationOpened(intent);

        notificationId++;
    }

    /**
     * A Gson parse failure is printed and leaves notificationDAO null, so the message is dropped;
     * it is also dropped when no user is logged in.
     */
    public static void handleJsonMessage(String jsonMessage, Context context) {

        System.out.println("send notification "+jsonMessage);

        NotificationDAO notificationDAO = null;
        try {
            notificationDAO = Globals.getGson().fromJson(jsonMessage, NotificationDAO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (notificationDAO != null && UserSession.getInstance().isLoggedIn()) {
            if (!UserSession.getInstance().needsEnrollment()) {
                System.out.println("send notification not enabled");
                return; // we do not accept notifications if it is not enabled
            }
            
            // All stored notifications and their data are removed first, so only this push is
            // kept.
            NotificationDAO.deleteAll(NotificationDAO.class);
            NotificationDataDAO.deleteAll(NotificationDataDAO.class);
            // Sugar stores only the data's id with the notification, so the data is saved first.
            if (notificationDAO.notificationDataDAO != null) notificationDAO.notificationDataDAO.save();
            // The saved row id travels as rm_not_id, here as a long, whereas showNotification puts
            // an int.
            long rmNotId = notificationDAO.save();

            if(isAppInForeground(context)) {
                System.out.println("send notification iforeground");
                Intent i = new Intent(context, MenuActivity.class);
                // NEW_TASK is required to start an activity from a non-activity context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("message", "");
                context.startActivity(i);
            } else {
                System.out.println("send notification is not oreground");
                NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                nm.cancelAll();
                Intent intent = new Intent(context, MenuActivity.class);
                int notifyId = notificationId;
                intent.putExtra("message", "");
                intent.putExtra("immediate_goto", true);
                intent.putExtra("rm_not_id", rmNotId);
                PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.breathe_sport_logo_side_menu)
                        .setContentTitle("GarsaNo Notification")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationDAO.message))
                        .setContentText(notificationDAO.message);
                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                mBuilder.setContentIntent(pi);
                nm.notify(notifyId, mBuilder.build());

                notificationId++;
            }

        }
    }

    /**
     * Reads the static MenuActivity.isForeground flag.
     */
    public static boolean isAppInForeground(Context context) {
       return MenuActivity.isForeground;
    }


}
