/*
 * Static helpers shared across the app's screens, built around the application context that
 * initialize must store before any helper that reads it runs. They mark and clear error state on
 * sign-in text fields through a red color that later checks read back, and decode, rotate and mask
 * photos into hexagon avatars or rectangular banners. Others format relative times, dates,
 * ordinals and share messages, and build email and share intents. The rest run slide and cascade
 * animations and look up category rows and colors in the local database, with fixed defaults when
 * no row matches.
 */
package com.garsano.breathesportapp.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.adapters.ImageAdapter;
import com.garsano.breathesportapp.activities.SupportActivity;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.backend.dao.dictionary.CategoriesObject;
import com.garsano.breathesportapp.backend.dao.notification.NotificationCentreDAO;
import com.garsano.breathesportapp.backend.dao.user.UserCategories;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.views.SharingOptionView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.time.DateUtils;

/**
 * Has only static members, so all shared state lives in the two static fields below.
 */
public class Globals {
    /**
     * Set by initialize; helpers that dereference it, directly or through getAppContext, throw a
     * NullPointerException if initialize has not run first.
     */
    private static Context appContext = null;
    private static GarsaNoApplication application = null;

    /**
     * LiveEvent match states, compared with equals.
     */
    public static final String EVENT_STATUS_PRE_MATCH = "New Match";
    public static final String EVENT_STATUS_LIVE = "Live";
    public static final String EVENT_STATUS_RESULT = "Result";

    /**
     * Stores both references with no null check; a later call replaces the earlier values.
     */
    public static void initialize(Context applicationContext, GarsaNoApplication application) {
        Globals.appContext = applicationContext;
        Globals.application = application;
    }

    public static Context getAppContext() {
        return Globals.appContext;
    }

    /**
     * Installs a single LengthFilter, replacing any filters already on the view; with maximum 20,
     * text beyond 20 characters is cut off as it is typed or set.
     */
    public static void setLengthFilter(TextView textView, int maximum) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maximum);
        textView.setFilters(fArray);
    }

    /**
     * Scans every network reported by getAllNetworkInfo and returns true at the first one in the
     * CONNECTED state; a missing service or a null list gives false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // test for connection
        if (cm != null) {
            NetworkInfo[] infos = cm.getAllNetworkInfo();

            if (infos != null) {
                for (int i = 0; i < infos.length; i++ ) {
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static boolean isEmailValid(String email) {
        String regExpn =
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(regExpn,Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);

        if(matcher.matches())
            return true;
        else
            return false;
    }

    /**
     * Appends a space to firstPart, then adds secondPart with a foreground color span over its
     * full length, so ("Score", "10", red) renders "Score 10" with only "10" in red.
     */
    public static SpannableStringBuilder concatDifferentColors(String firstPart, String secondPart, int color){
        firstPart = firstPart.concat(" ");
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(firstPart);
        SpannableString spannableString = new SpannableString(secondPart);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, secondPart.length(), 0);
        str.append(spannableString);
        return str;
    }

    /**
     * Mirror of concatDifferentColors: the colored part comes first and no space is inserted, so
     * the caller supplies any separator.
     */
    public static SpannableStringBuilder concatDifferentColorsInverse(String firstPart, String secondPart, int color){
        SpannableStringBuilder str = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(firstPart);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, firstPart.length(), 0);
        str.append(spannableString);
        str.append(secondPart);
        return str;
    }

    /**
     * A field counts as in error when either its hint color or its text color equals the given
     * color; errorInEditText sets both to the error color, so passing that color detects fields it
     * marked.
     */
    public static boolean checkIfErrorEditText(EditText v,int color) {
        Log.i("Global","checkIfErrorEditText");
        if(v.getCurrentHintTextColor()==color ||
                v.getCurrentTextColor()==color) {
            Log.i("Global","checkIfErrorEditText is red");
            return true;
        }else{
            Log.i("Global","checkIfErrorEditText is not red");
            return false;
        }
    }

    /**
     * Marks a field without changing its hint: error icon on the right, hint and text recolored to
     * red_error.
     */
    public static void errorInEditText(Context context,EditText v){
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_error);
        int color=context.getResources().getColor(R.color.red_error);
        v.setCompoundDrawablesWithIntrinsicBounds( null, null, drawable, null  );
        v.setHintTextColor(color);
        v.setTextColor(color);

    }

    /**
     * Same marking as the two-argument version, but with a caller-supplied icon and color, and
     * then a hint chosen by type, matched case-insensitively.
     */
    public static void errorInEditText(EditText v,Drawable drawable,int color,String type){
        v.setCompoundDrawablesWithIntrinsicBounds( null, null, drawable, null  );
        v.setHintTextColor(color);
        v.setTextColor(color);

        String errorHint = "";
        if (type.equalsIgnoreCase("fullname")) {
            errorHint = "Invalid Entry";

        }else if(type.equalsIgnoreCase("email")){
            errorHint = "Invalid Email";

        }else if(type.equalsIgnoreCase("username")){
            errorHint = "Create Username";

        }else if(type.equalsIgnoreCase("code")){
            errorHint = "Invalid Code";
            // The code type also empties the text, so the new hint shows in place of the rejected
            // code.
            v.setText("");

        }else if(type.equalsIgnoreCase("email_username"))
            errorHint="Invalid Email or Username";
        else if(type.equalsIgnoreCase("invalid_username"))
            errorHint="Username Already Taken";
        else {
            // Unknown types keep the current hint text.
            errorHint = v.getHint().toString().length() == 0 ? "" : v.getHint().toString();
        }
        v.setHint(errorHint);
    }

    /**
     * Undoes the error marking: removes the right icon, sets both colors to the given one and
     * empties the text.
     */
    public static void cleanEditText(EditText v, int color) {
        Log.i("Global","CleanEditText");
        v.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null  );
        v.setHintTextColor(color);
        v.setTextColor(color);
        v.setText("");
    }

    /**
     * Clears a field that errorInEditText marked, as the sign-in field listeners do.
     */
    public static void clearError(EditText v) {
        // Only a field still showing the error color is reset, so a field the user is typing in
        // normally keeps its text.
        if (checkIfErrorEditText(v, v.getResources().getColor(R.color.red_error))) {
            v.setHint("");
            cleanEditText(v, v.getResources().getColor(R.color.grey));
        }
    }

    /**
     * Hiding the keyboard needs a window token, taken from the focused view; with nothing focused
     * the call does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Decodes the file twice: a bounds-only pass fills options with the file's dimensions, and a
     * second full-size decode yields the pixels. The EXIF orientation tag then picks the rotation.
     */
    public static Bitmap rotateImagePortrait(String filePath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());

        ExifInterface exif = new ExifInterface(filePath);
        String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
        // A file with no orientation tag is treated as normal, and any tag value other than the
        // three rotations also leaves the angle at 0.
        int orientation = orientString != null ? Integer.parseInt(orientString) :  ExifInterface.ORIENTATION_NORMAL;

        int rotationAngle = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;

        Matrix matrix = new Matrix();
        // Rotation is about the bitmap center; createBitmap with the matrix sizes the output to
        // the rotated bounds, so a 90 or 270 degree turn swaps width and height.
        matrix.setRotate(rotationAngle, (float) sourceBitmap.getWidth() / 2, (float) sourceBitmap.getHeight() / 2);
        // Here options only went through the bounds pass, so outWidth and outHeight are the file's
        // full size. That matches sourceBitmap, which was decoded without sampling.
        Bitmap rotatedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, options.outWidth, options.outHeight, matrix, true);

        return rotatedBitmap;
    }

    /**
     * Rewrites the file in place: the image is decoded downsampled toward reqWidth by reqHeight,
     * rotated by the given angle and compressed back over the same path as JPEG at quality 100.
     */
    public static void scaleAndRotateImageFile(String filePath,int reqWidth,int reqHeight, int rotationAngle) throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // calculateInSampleSize reads the outWidth and outHeight filled by the bounds-only pass.
        // inJustDecodeBounds must then be reset, or the next decode would return no bitmap.
        options.inSampleSize = ImageAdapter.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bm=BitmapFactory.decodeFile(filePath, options);



        Matrix mtx = new Matrix();
        mtx.setRotate(rotationAngle, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        // After a full decode, outWidth and outHeight describe the sampled output, so the crop
        // rectangle covers all of bm.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bm, 0, 0, options.outWidth, options.outHeight, mtx, true);

        FileOutputStream out = null;
        out=new FileOutputStream(filePath);
        // The finally block closes the stream even when compress or flush throws.
        try {
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        // Both bitmaps are recycled after writing, so the only result of this method is the
        // rewritten file.
        bm.recycle();
        rotatedBitmap.recycle();

    }

    /**
     * postRotate turns about the origin, and createBitmap shifts the result back into view, so at
     * 90 degrees a 400 by 300 bitmap becomes 300 by 400; an angle of 0 keeps the size.
     */
    public static Bitmap rotateBitmap(Bitmap bm, int rotationAngle) {

        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

        return rotatedBitmap;
    }

    /**
     * The bounds pass reads the file's own width and height and passes them as the requested size,
     * so the overload chooses its sample size against the full resolution.
     */
    public static ImageView cropImageInMask(ImageView imageView,String filePath,int cameraNumber){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return cropImageInMask(imageView,filePath,cameraNumber,options.outWidth,options.outHeight);
    }

    /**
     * A missing file leaves imageView untouched. Otherwise the photo is decoded with a sample size
     * chosen for outWidth by outHeight, rotated according to cameraNumber and drawn into the
     * hexagon mask.
     */
    public static ImageView cropImageInMask(ImageView imageView,String filePath,int cameraNumber,int outWidth,int outHeight){

        System.out.println("crop image"+filePath);
        File file = new File(filePath);
        if (file.exists()) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inSampleSize = ImageAdapter.calculateInSampleSize(options, outWidth, outHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

            Log.i("","camera number "+cameraNumber);
            // cameraNumber selects the rotation: 0 gives 90 degrees, 1 gives 270, 2 uses the
            // file's EXIF angle, and any other value leaves the bitmap as decoded.
            if(cameraNumber==0) {
                Log.i("","rotate 90");
                bitmap = rotateBitmap(bitmap, 90);
            }else if(cameraNumber==1){
                Log.i("","rotate 270");
                bitmap=rotateBitmap(bitmap,270);
            }else if(cameraNumber==2){
                Log.i("","don't rotate ");
                bitmap=rotateBitmap(bitmap,getCameraPhotoOrientation(filePath));
            }
            cropImageInMask(imageView, bitmap);

        }
        return imageView;
    }

    /**
     * Same full-size bounds pass as the hexagon variant, feeding the banner overload.
     */
    public static ImageView cropImageInRectangleMask(ImageView imageView,String filePath,int cameraNumber){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return cropImageInRectangleMask(imageView,filePath,cameraNumber,options.outWidth,options.outHeight);
    }

    /**
     * Same decode and cameraNumber rotation rules as the hexagon overload, but the result goes
     * through the rectangular banner mask; a missing file returns imageView unchanged.
     */
    public static ImageView cropImageInRectangleMask(ImageView imageView,String filePath,int cameraNumber,int outWidth,int outHeight){
        File file = new File(filePath);
        Bitmap bitmap;
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inSampleSize = ImageAdapter.calculateInSampleSize(options, outWidth, outHeight);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(filePath, options);
            getCameraPhotoOrientation(filePath);

            Log.i("","camera number "+cameraNumber);
            if(cameraNumber==0) {
                Log.i("","rotate 90");
                bitmap = rotateBitmap(bitmap, 90);
            }else if(cameraNumber==1){
                Log.i("","rotate 270");
                bitmap=rotateBitmap(bitmap, 270);
            }else if(cameraNumber==2){
                Log.i("","don't rotate ");
                bitmap=rotateBitmap(bitmap, getCameraPhotoOrientation(filePath));
            }
            cropImageInRectangleMask(imageView, bitmap);
        }
        return imageView;
    }

    /**
     * Decodes without sampling. Unlike the ImageView overloads, cameraNumber 2 applies no EXIF
     * angle, and the NetworkImageView goes to the ImageView-based mask method.
     */
    public static NetworkImageView cropImageInMask(NetworkImageView imageView,String filePath,int cameraNumber){
        Bitmap bitmap;
        File file = new File(filePath);
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(filePath);

            Log.i("","camera number "+cameraNumber);
            if(cameraNumber==0) {
                Log.i("","rotate 90");
                bitmap = rotateBitmap(bitmap, 90);
            }else if(cameraNumber==1){
                Log.i("","rotate 270");
                bitmap=rotateBitmap(bitmap,270);
            }else if(cameraNumber==2){
                Log.i("","don't rotate ");
                bitmap=rotateBitmap(bitmap,0);
            }
            cropImageInMask(imageView, bitmap);
        }
        return imageView;
    }

    /**
     * Reads the EXIF orientation tag and converts it to degrees: the three rotation values map to
     * 90, 180 and 270, and every other value, mirrored ones included, maps to 0.
     */
    public static int getCameraPhotoOrientation(String path) {
        int orientation = 0;
        try {
            File imageFile = new File(path);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation=90;
                    Log.v("","Exif orientation 90: " + ExifInterface.ORIENTATION_ROTATE_90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation=180;
                    Log.v("","Exif orientation 180: " + ExifInterface.ORIENTATION_ROTATE_180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation=270;
                    Log.v("","Exif orientation 270: " + ExifInterface.ORIENTATION_ROTATE_270);
                    break;

                default:
                    orientation=0;
                    break;
            }
            Log.v("","Exif orientation: " + exifOrientation);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return orientation;
    }

    /**
     * Formats the time from date until now in short units. On the same calendar day it gives "now"
     * under a minute, "Nm" under an hour and "Nh" otherwise. Across days it gives hours when under
     * 24 have passed, and otherwise the smaller of whole 24-hour blocks and calendar days, as
     * "Nd".
     */
    public static String getTimeDifferenceString(Date date){
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);

        boolean sameDay = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);

        Date firstDate = then.getTime();
        Date secondDate = now.getTime();
        long difference = secondDate.getTime() - firstDate.getTime();

        // All three values truncate toward zero. A date in the future gives a negative difference,
        // so on the same day it reads as "now".
        long minutes = (difference/1000)/60;
        long hour = ((difference/1000)/60)/60;
        long days = daysBetween(then,now);
        // hours counts whole 24-hour blocks of elapsed time, while days counts calendar-day
        // boundaries.
        int hours = (int)hour / 24;
        if(sameDay){
            if(minutes<1){

                return "now";
            }else if(hour < 1){
                if(minutes<60 || minutes<1){
                    if(minutes<1){
                        minutes = Math.abs(minutes);
                    }
                }
                return minutes+"m";
            }else if(days<1){
                return hour+"h";
            }
        }
        // Example: posted yesterday at 23:00 and now 01:00; it is not the same day, hour is 2 and
        // hours is 0, so the result is "2h".
        if(hours==0)
            return hour+"h";
        // Example: three calendar days back at 20:00 and now 10:00; 62 elapsed hours give hours 2
        // while days is 3, so the result is "2d".
        if(hours < days)
            return hours+"d";
        return days+"d";

    }

    /**
     * Counts calendar-day boundaries between the two dates, ignoring time of day; an end before
     * the start gives 0.
     */
    public static long daysBetween(Calendar startDate, Calendar endDate) {
        Calendar date = (Calendar) startDate.clone();
        long daysBetween = 0;
        if(endDate.before(startDate))
            return 0;
        // Steps the copy one day at a time until it reaches the end's year, then adds the
        // day-of-year gap. Example: from the second-to-last day of a year to the second day of the
        // next, two steps reach the first day and 2 − 1 adds one more, giving 3.
        while (date.get(Calendar.YEAR) < endDate.get(Calendar.YEAR)) {
            date.add(Calendar.DAY_OF_YEAR, 1);
            daysBetween++;
        }
        daysBetween = daysBetween + (endDate.get(Calendar.DAY_OF_YEAR)-date.get(Calendar.DAY_OF_YEAR));
        return daysBetween;
    }

    /**
     * Each call builds a new Gson that uses DateTypeAdapter for every Date field.
     */
    public static Gson getGson(){
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();

    }

    /**
     * Dates use a fixed pattern with no zone part, so they are read and written in the device's
     * default time zone.
     */
    public static Gson getGsonPAsport(){
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();
    }

    /**
     * Puts the text on the clipboard as plain text labelled "copy" and always returns true.
     */
    public static boolean copyToClipboard(String url) {
        ClipboardManager clipboard = (ClipboardManager) Globals.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("copy",url);
        clipboard.setPrimaryClip(clip);
        return true;
    }

    /**
     * Moves the date 14 days forward when action is true and 14 days back otherwise, formatted as
     * yyyy-MM-dd in the default time zone. If the date arithmetic or formatting throws, the trace
     * is printed and null is returned.
     */
    public static String competitionDate(boolean action, Date currentDate) {
        Date nextDate;
        String date;
        SimpleDateFormat sdf;

        try {

            sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(currentDate);
            if(action)
                nextDate= DateUtils.addDays(currentDate,14);
            else
                nextDate= DateUtils.addDays(currentDate,-14);
            date= sdf.format(nextDate);
            return date;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the hexagon avatar on a bitmap the size of the gray hexagon artwork: the photo is
     * scaled to cover the mask, centered, clipped by the mask and overlaid with the artwork.
     */
    public static Bitmap cropImageInMask(ImageView imageView,Bitmap startingBitmap) {
        Bitmap mask = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_emptyavatarmask_transparent);
        Bitmap avatarHexbg = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_emptyavatar_hexagon_gray);
        Bitmap result = Bitmap.createBitmap(avatarHexbg.getWidth(), avatarHexbg.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // save and restore limit the translate and scale to the photo drawing, so the mask and
        // artwork below are drawn at their own pixel size.
        mCanvas.save();
        float scale; //scale we will use to fit the image to the mask.
        float bgw = startingBitmap.getWidth();
        float bgh = startingBitmap.getHeight();
        float bgA = bgw / bgh;
        Log.i("Bitmap cropImageInMask","bgw : "+bgw+" bgh : "+bgh + " bgA : "+bgA);
        // When the photo is wider in proportion than the mask, its height fits and the extra width
        // is centered; otherwise its width fits and the height is centered. A 400 by 300 photo
        // over a 200 by 200 mask gives a scale of 200/300, about 0.667, drawing about 267 by 200.
        if (bgA > ((float) mask.getWidth()) / mask.getHeight()) {
            scale = (float) mask.getHeight() / bgh;
            // translate runs before scale, so these offsets are in output pixels, not photo
            // pixels.
            mCanvas.translate(((float) avatarHexbg.getWidth() - scale * bgw) / 2, 0);
        } else {
            scale = (float) mask.getWidth() / bgw;
            mCanvas.translate(0, ((float) avatarHexbg.getHeight() - scale * bgh) / 2);
        }
        // The fitted scale is reduced by 2.4 percent, so the photo is drawn slightly smaller than
        // the mask.
        scale=scale*0.976f;
        mCanvas.scale(scale, scale);
        if (bgA >= 1.33 && bgA <= 1.355 && bgw < bgA) {
            Log.i("Bitmap cropImageInMask","bgA >= 1.33 && bgA <= 1.345 : "+bgA);
            mCanvas.drawBitmap(rotateBitmap(startingBitmap, 90),20,0, new Paint());
        } else {
            mCanvas.drawBitmap(startingBitmap, 0, 0, new Paint());
        }
        mCanvas.restore();

        // DST_IN keeps what is already drawn only where the mask is opaque, cutting the photo to
        // the mask's shape; the mask is centered in the output.
        paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(mask, (avatarHexbg.getWidth() - mask.getWidth()) / 2, (avatarHexbg.getHeight() - mask.getHeight()) / 2, paint);
        // The hexagon artwork is drawn last with normal blending, so it sits on top of the clipped
        // photo.
        mCanvas.drawBitmap(avatarHexbg,0,0,null);
        // A null imageView is allowed; the composed bitmap is returned either way.
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageBitmap(result);
            imageView.setBackgroundResource(R.drawable.ic_emptyavatar_hexagon);
        }
        return result;
    }

    /**
     * Stretches the photo to exactly the mask's size, ignoring aspect ratio, then keeps only the
     * pixels under opaque mask areas through DST_IN. imageView must not be null.
     */
    public static void cropImageInRectangleMask(ImageView imageView,Bitmap startingBitmap) {
        Bitmap mask = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.banner_mask);
        startingBitmap = Bitmap.createScaledBitmap(startingBitmap, mask.getWidth(), mask.getHeight(), true);
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(startingBitmap, 0, 0, null);
        mCanvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(null);

        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageBitmap(result);
        imageView.setBackgroundResource(R.drawable.banner_placeholder);
    }

    /**
     * Staggered entry for list children: each one fades in over 200 ms while sliding down from one
     * own height above over 100 ms.
     */
    public static LayoutAnimationController cascadeAnimation() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);
        set.addAnimation(animation);
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(100);
        set.addAnimation(animation);
        // The delay of 0.5 is a fraction of the set's duration, 200 ms from its longest child, so
        // each child starts 100 ms after the previous one.
        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.5f);
        return controller;
    }

    /**
     * Formats in UTC, so near midnight the result can differ from the local calendar date.
     */
    public static String getSimpleDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date_string = format.format(date);
        return date_string;
    }

    public static String getCurrentDate(){
        Date date = new Date();
        return getSimpleDate(date);
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and writes each byte as two lower-case hex digits,
     * giving 64 characters; the zero padding below turns a byte 0x0A into "0a". Any exception is
     * rethrown unchecked.
     */
    public static String getSHA256(String encryptMsg) {
        try {

            MessageDigest digest = MessageDigest.getInstance("SHA-256");

            byte[] hash = digest.digest(encryptMsg.getBytes("UTF-8"));

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Builds a share text for the chosen network. Facebook gets the full waffle in
     * quote-and-question wording, then the see_reaction_at string and the slogan. Twitter quotes a
     * shortened waffle followed by the handle and the slogan. Any other option returns null.
     */
    public static String shareUsernameSocialMessage(String username, String parsedWaffle, String option, String slogan, String twitter_username) {
        String postOnSocialMensaje = null;
        int maxWaffleLength = 70;
        if (option.equalsIgnoreCase("Facebook")) {
            postOnSocialMensaje = username.concat(" thinks:'").concat(parsedWaffle).concat(".' What's your view? ").concat(Globals.getAppContext().getString(R.string.see_reaction_at)).concat(slogan);
        } else if (option.equalsIgnoreCase("Twitter")) {
            // The waffle is cut to 70 characters, or to 70 minus the handle's length when a handle
            // is given. Example: a 100-character waffle with a 10-character handle keeps 60
            // characters, then "... " is appended.
            if (parsedWaffle.length() > maxWaffleLength) {
                String trimmedWaffle = null;
                if(twitter_username!=null)
                    trimmedWaffle = parsedWaffle.substring(0,maxWaffleLength - twitter_username.length());
                else
                    trimmedWaffle = parsedWaffle.substring(0,maxWaffleLength);
                parsedWaffle = trimmedWaffle;
                parsedWaffle = parsedWaffle.concat("... ");

            }
            if(twitter_username!=null)
                postOnSocialMensaje = username.concat(":'").concat(parsedWaffle.concat("'").concat(twitter_username).concat(" ").concat(slogan));
            else
                postOnSocialMensaje = username.concat(":'").concat(parsedWaffle.concat("'").concat(" ").concat(slogan));
        }
        System.out.println(postOnSocialMensaje);
        return postOnSocialMensaje;
    }

    /**
     * Same scheme as shareUsernameSocialMessage but for comments, with a 90-character limit for
     * Twitter and no user name; other handlers return null.
     */
    public static String shareCommentTosocial(String comment,String socialHandler, String com_slogan, String twitter_username) {
        String postOnSocialMensaje = null;
        int maxCommentLength = 90;
        if(socialHandler.equalsIgnoreCase("Facebook")){
            postOnSocialMensaje = "'".concat(comment).concat(".' What's your view? ").concat(com_slogan);
        }else if(socialHandler.equalsIgnoreCase("Twitter")){
            if (comment.length() > maxCommentLength) {
                comment = twitter_username != null ? comment.substring(0,maxCommentLength - twitter_username.length()) : comment.substring(0,maxCommentLength);
                comment = comment.concat("... ");
            }
            Log.i("Globals","shareCommentTosocial comment : "+comment);
            Log.i("Globals","shareCommentTosocial postUrl : " + com_slogan);
            // Without a handle the separator is ". " plus another space, so two spaces come before
            // the slogan.
            postOnSocialMensaje = twitter_username!=null ? comment.concat(". ").concat(twitter_username).concat(" ").concat(com_slogan) : comment.concat(". ").concat(" ").concat(com_slogan);
        }
        System.out.println(postOnSocialMensaje);
        return postOnSocialMensaje;
    }

    /**
     * username is joined to message with no space between them, then a space and the slogan
     * follow; a non-null option is added in front as "option : ".
     */
    public static String shareCopyToClipboard(String message, String slogan, String username, String option) {
        String copyUrlMensaje = null;
        if(username != null){
            copyUrlMensaje = message.concat(username).concat(" ").concat(slogan);
        }else {
            copyUrlMensaje = message.concat(" ").concat(slogan);
        }
        if(option!=null)
            copyUrlMensaje = option.concat(" : ").concat(copyUrlMensaje);

        return copyUrlMensaje;
    }

    /**
     * Concatenates the arrays into a new array of the combined length, with the first array's
     * elements first; neither input is changed.
     */
    public static CommentDAO[] mergeComments(CommentDAO[] commentArray1, CommentDAO[] commentArray2){
        int aLen = commentArray1.length;
        int bLen = commentArray2.length;
        CommentDAO[] c= new CommentDAO[aLen+bLen];
        System.arraycopy(commentArray1, 0, c, 0, aLen);
        System.arraycopy(commentArray2, 0, c, aLen, bLen);
        return c;
    }

    /**
     * Same concatenation as mergeComments, for notification arrays.
     */
    public static NotificationCentreDAO[] mergeNotificatios(NotificationCentreDAO[] objects, NotificationCentreDAO[] objectArray){
        int aLen = objects.length;
        int bLen = objectArray.length;
        NotificationCentreDAO[] c= new NotificationCentreDAO[aLen+bLen];
        System.arraycopy(objects, 0, c, 0, aLen);
        System.arraycopy(objectArray, 0, c, aLen, bLen);
        return c;
    }

    /**
     * Replacing the empty string inserts a space before every character and one at the end, so
     * "abc" becomes " a b c ".
     */
    public static String spaceText(String text) {
        return text.replace("", " ");
    }

    /**
     * Returns the day with an upper-case English ordinal suffix. 11, 12 and 13 fall to the
     * default, so 12 gives "12TH" while 22 gives "22ND".
     */
    public static String modifyDayDate(int day) {
        String suffix;

        switch (day) {
            case 1:
            case 21:
            case 31:
                suffix = (Integer.toString(day).concat("ST")); break;
            case 2:
            case 22:
                suffix = (Integer.toString(day).concat("ND")); break;
            case 3:
            case 23:
                suffix = (Integer.toString(day).concat("RD")); break;
            default:
                suffix = (Integer.toString(day).concat("TH")); break;
        }

        return suffix;
    }

    public static String modifyTime(int minuteDay) {
        // Pads 0 to 9 with a leading zero, so 7 gives "07"; negative values and values from 10 up
        // are unchanged.
        return (minuteDay >= 0 && minuteDay <=9) ? (Integer.toString(0).concat(Integer.toString(minuteDay))) : Integer.toString(minuteDay);
    }

    public static String buildTimeEvent(Calendar calendar, boolean hour) {
        // true takes the 24-hour HOUR_OF_DAY field and false the minute; both are zero-padded by
        // modifyTime.
        return hour ? modifyTime(calendar.get(Calendar.HOUR_OF_DAY)) : modifyTime(calendar.get(Calendar.MINUTE));
    }

    /**
     * Returns the installed version name, or an empty string when the package lookup fails;
     * versionName itself can be null if the package declares none.
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        String versionName = "";
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("new Version","error : "+e.getMessage());
        }

        return versionName;
    }

    /**
     * Prefers a mailto ACTION_SENDTO intent with encoded subject and body. When no activity
     * resolves it, falls back to a chooser over a plain-text ACTION_SEND; only that fallback
     * carries the CC address.
     */
    public static Intent createEmailIntent(String recepient, String subject, String text, String carbonCopy) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + Uri.encode(recepient) + "?subject=" + Uri.encode(subject) +
                "&body=" + Uri.encode(text)));
        Log.i("","sender :"+carbonCopy);
        if (appContext.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{recepient});
            i.putExtra(Intent.EXTRA_CC, new String[]{carbonCopy});
            i.putExtra(Intent.EXTRA_SUBJECT, subject);
            i.putExtra(Intent.EXTRA_TEXT, text);
            intent = Intent.createChooser(i, "Choose application");
        }

        return intent;
    }

    /**
     * Returns a chooser for an email-type ACTION_SEND with accountName as subject and content as
     * text. Plain-text send targets whose package names contain twitter or facebook are added as
     * extra labelled entries aimed directly at their activity.
     */
    public static Intent shareIntent(String message, String accountName, String content, String activityTag) {
        Intent shareEmail = new Intent();
        shareEmail.setAction(Intent.ACTION_SEND);
        shareEmail.putExtra(Intent.EXTRA_SUBJECT, accountName);
        shareEmail.putExtra(Intent.EXTRA_TEXT, content);
        shareEmail.setType("message/rfc822");

        PackageManager pm = appContext.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");


        Intent openInChooser = Intent.createChooser(shareEmail, "Test share");

        // sendIntent serves only this query and is not launched.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();


        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            if (packageName.contains("twitter") || packageName.contains("facebook")) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");


                // Only the two exact package names below get an EXTRA_TEXT value; other matching
                // packages get none.
                if (packageName.equalsIgnoreCase("com.twitter.android")) {
                    intent.putExtra(Intent.EXTRA_TEXT, "TWITTER");
                } else if (packageName.equalsIgnoreCase("com.facebook.katana")) {
                    // fb extra
                    intent.putExtra(Intent.EXTRA_TEXT, "facebook");
                }

                intentList.add(new LabeledIntent(
                        intent, packageName, ri.loadLabel(pm), ri.icon));
            }
        }

        LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);

        openInChooser.putExtra(android.content.Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        return openInChooser;
    }

    /**
     * Scans plain-text send targets and stops at the first whose package is exactly one of the two
     * names below, returning an intent aimed at it, with message as the text for Facebook. If only
     * partial name matches exist, the last one is returned without text; with no match the result
     * is null.
     */
    public static Intent shareOnFacebook(String message) {
        PackageManager pm = appContext.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
        Intent intent = null;
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            if (packageName.contains("twitter") || packageName.contains("facebook")) {
                intent = new Intent();
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");


                if (packageName.equalsIgnoreCase("com.twitter.android")) {
                    intent.putExtra(Intent.EXTRA_TEXT, "TWITTER");
                    break;
                } else if (packageName.equalsIgnoreCase("com.facebook.katana")) {
                    // fb extra
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    break;
                }
            }
        }

        return intent;
    }

    public static void slideIn(final HorizontalScrollView categoryView){
        // Makes the view visible before running slide_down so the animation can be seen.
        categoryView.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(Globals.getAppContext(), R.anim.slide_down);
        categoryView.startAnimation(anim);

    }

    public static void slideUp(final HorizontalScrollView categoryView){
        // The view must stay visible while the slide-out plays; a HideViewAnimationListener built
        // with the view receives the animation's callbacks.
        categoryView.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(Globals.getAppContext(), R.anim.abc_slide_out_top);
        anim.setAnimationListener(new HideViewAnimationListener(categoryView));
        categoryView.startAnimation(anim);

    }

    /**
     * Shows the optional backdrop layout and the sheet at once, then slides the sheet in from the
     * bottom.
     */
    public static void SlideToAbove(SharingOptionView view, View layout) {
        if(layout!=null)
            layout.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        Animation slide = AnimationUtils.loadAnimation(Globals.getAppContext(), R.anim.abc_slide_in_bottom);
        view.startAnimation(slide);

    }

    /**
     * The backdrop disappears at once, while the sheet slides out and HideSharingOptionListener
     * receives the animation's callbacks.
     */
    public static void SlideToDown(SharingOptionView view, View layout) {

        Animation slide = AnimationUtils.loadAnimation(Globals.getAppContext(), R.anim.abc_slide_out_bottom);
        if(layout!=null)
            layout.setVisibility(View.GONE);
        slide.setAnimationListener(new HideSharingOptionListener(view));
        view.startAnimation(slide);

    }

    /**
     * Same as the SharingOptionView version, for a RelativeLayout.
     */
    public static void SlideToAbove(RelativeLayout view, View layout) {
        if(layout!=null)
            layout.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        Animation slide = AnimationUtils.loadAnimation(Globals.getAppContext(), R.anim.abc_slide_in_bottom);
        view.startAnimation(slide);

    }

    /**
     * Same as the SharingOptionView version, with HideLayoutListener on the animation.
     */
    public static void SlideToDown(RelativeLayout view, View layout) {

        Animation slide = AnimationUtils.loadAnimation(Globals.getAppContext(), R.anim.abc_slide_out_bottom);
        if(layout!=null)
            layout.setVisibility(View.GONE);
        slide.setAnimationListener(new HideLayoutListener(view));
        view.startAnimation(slide);

    }

    /**
     * Only the first row with this name is checked; if its categoryShow flag is false the result
     * is null, even when other rows match.
     */
    public static UserCategories getCategoryPositionByName(String categoryName){
        List<UserCategories> userCategories = UserCategories.find(UserCategories.class, "CATEGORY_NAME = ?", categoryName);
        if(userCategories!=null && !userCategories.isEmpty() && userCategories.get(0).categoryShow){
            return userCategories.get(0);
        }
        return null;
    }

    /**
     * Returns the first matching dictionary row, or null when there is none.
     */
    public static CategoriesObject getDictonaryCategoryByName(String categoryName){
        List<CategoriesObject> dictObject = CategoriesObject.find(CategoriesObject.class, "CATEGORY_OBJECT_NAME = ?", categoryName);
        if(dictObject!=null && !dictObject.isEmpty()){
            return dictObject.get(0);
        }
        return null;
    }

    /**
     * Returns an empty string when no dictionary row has this id.
     */
    public static String getCategoryNameById(String categoryId) {
        List<CategoriesObject> dictObject = CategoriesObject.find(CategoriesObject.class, "CATEGORY_OBJECT_ID = ?", categoryId);
        return dictObject.size() > 0 ? dictObject.get(0).categoryObjectName : "";
    }

    /**
     * Falls back to id 1 when no row has this name.
     */
    public static Integer getCategoryIdByName(String categoryName){
        List<CategoriesObject> dictObject = CategoriesObject.find(CategoriesObject.class, "CATEGORY_OBJECT_NAME = ?", categoryName);
        return dictObject.size() > 0 ? dictObject.get(0).categoryObjectId : Integer.valueOf(1);
    }

    /**
     * Falls back to the color #22C064 when no row matches; a null categoryId throws when it is
     * unboxed for Integer.toString.
     */
    public static String getColorByCategoryId(Integer categoryId) {
        List<CategoriesObject> dictObject = CategoriesObject.find(CategoriesObject.class, "CATEGORY_OBJECT_ID = ?", Integer.toString(categoryId));
        return dictObject.size() > 0 ? dictObject.get(0).categoryObjectColor : "#22C064";
    }

    public static String getColorByCategoryName(String categoryName) {
        List<CategoriesObject> dictObject = CategoriesObject.find(CategoriesObject.class, "CATEGORY_OBJECT_NAME = ?", categoryName);
        return dictObject.size() > 0 ? dictObject.get(0).categoryObjectColor : "#22C064";
    }

    /**
     * true plays the rotate animation and false plays rotate_to_zero; a repeat count of 1 asks for
     * one more run after the first.
     */
    public static void rotateImageAnimation(ImageView imageView, boolean action) {
        Animation anim = action ? AnimationUtils.loadAnimation(appContext, R.anim.rotate) : AnimationUtils.loadAnimation(appContext, R.anim.rotate_to_zero);
        anim.setRepeatCount(1);
        imageView.startAnimation(anim);
    }

    /**
     * set returns the value it replaced, so the inner call puts a[j] at i and hands the old a[i]
     * to the outer call for j; [x, y] with i 0 and j 1 becomes [y, x].
     */
    public static void swap(ArrayList a, int i, int j) {
        a.set(j, a.set(i, a.get(j)));
    }

    /**
     * Inserts "/widget" before the last '?', so "a/b?c=1" becomes "a/b/widget?c=1". The input must
     * contain '?', because a missing one gives index -1 and substring throws.
     */
    public static String addWidgetToFixtures(String image){
        String mensaje = null;

        String trimedString = image.substring(0, image.lastIndexOf("?"));
        String stringToAdd = image.substring(image.lastIndexOf("?"));
        trimedString = trimedString.concat("/widget");
        mensaje = trimedString.concat(stringToAdd);
        return mensaje;
    }

    /**
     * When the text ends with a space, its last two characters are dropped, so "A, B, " becomes
     * "A, B"; other text is returned unchanged.
     */
    public static String removeComma(String user) {
        if(user.length()>0 && user.charAt(user.length() - 1)==' '){
            String value = user.substring(0, user.length() - 2);
            return value;
        }
        return user;
    }

    /**
     * API level 21 exactly gets GuestSignInDialog and every other level gets GuestSignInSheet; the
     * two take the cancel and sign-in labels in different argument positions.
     */
    public static void showSignIn(Context context){
        String title = context.getResources().getString(R.string.guest_error_message);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            new GuestSignInDialog(context,
                    R.string.sign_in_up,
                    title,R.string.bt_register,R.string.cancel_btn,R.string.sign_in,true,context);
        } else {
            new GuestSignInSheet(context,
                    R.string.sign_in_up,
                    title,R.string.bt_register,R.string.sign_in,R.string.cancel_btn,true,context);
        }
    }

    /**
     * Reads a stored user only when the session holds a user id. It then returns the first row of
     * the USER_DAO table, or null when the table is empty.
     */
    public static UserDAO checkUser(){
        UserDAO userDAO=null;
        if(UserSession.getInstance().getUserId() != null){
            List<UserDAO> user = UserDAO.findWithQuery(UserDAO.class, "SELECT * FROM USER_DAO");
            if(user.size() > 0){
                userDAO=user.get(0);
            }
        }
        return userDAO;
    }

    public static String convertBooleanToString(boolean bool){
        // Gives "1" for true and "0" for false.
        return Integer.toString(bool ? 1 : 0);
    }

    /**
     * Passes id and type to SupportActivity as extras under those keys.
     */
    public static void startSupportActivity(String id,String type) {

        Intent intent = new Intent(getAppContext(), SupportActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);

        /* To start activity from application context */
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(intent);

    }

    /**
     * Scales each color channel to 90 percent with truncation, so 200 becomes 180; Color.rgb makes
     * the result fully opaque, dropping the input's alpha.
     */
    public static int darker (int color) {
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);

        double darker = 0.9;
        return Color.rgb((int) (red*darker), (int) (green*darker), (int) (blue*darker));
    }

    /**
     * Sets the AppBarLayout behavior's offset to 0, its fully expanded position, then sends a
     * one-pixel nested pre-scroll through it. Nothing happens when the layout params carry no
     * behavior.
     */
    public static void expandToolbar(AppBarLayout appBarLayout,CoordinatorLayout coordinatorLayout) {

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
        if (behavior != null) {
            behavior.setTopAndBottomOffset(0);
            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, 0, 1, new int[2]);
        }

    }

    /**
     * Turns HTML in description into plain text for the view, then links web URLs and installs
     * CustomLinkMovementMethod for them.
     */
    public static void setupLinkField(final Context context, String description, TextView linkMessageText){
        String message;
        try {
            // replaceAll takes a regex, but this pattern matches only the exact three-character
            // run of carriage return, newline and tab; those characters elsewhere are kept.
            description = description.replaceAll("\r\n\t", "");
            message = Html.fromHtml(description).toString();
        }catch (Exception e){
            // If parsing throws, the raw description is shown instead.
            message = description;
            e.printStackTrace();
        }
        linkMessageText.setText(message);
        Linkify.addLinks(linkMessageText, Linkify.WEB_URLS);
        linkMessageText.setMovementMethod(CustomLinkMovementMethod.getInstance(context));
    }
}
