// Stand-in for Facebook SDK 3's native share dialog, which can't be had here: a sign-in and
// sharing service. The native dialog can be shown when the package manager holds the Facebook
// app (com.facebook.katana); present() starts it for a result, which UiLifecycleHelper reports.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.Collection;

public class FacebookDialog {
    static final String APP = "com.facebook.katana";
    static final int REQUEST_CODE = 64207;
    final Activity activity;

    FacebookDialog(Activity activity) {
        this.activity = activity;
    }

    public enum ShareDialogFeature {
        SHARE_DIALOG, PHOTOS
    }

    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        try {
            context.getPackageManager().getPackageInfo(APP, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public PendingCall present() {
        PendingCall call = new PendingCall(REQUEST_CODE);
        activity.startActivityForResult(new Intent(Intent.ACTION_SEND).setPackage(APP), call.requestCode);
        return call;
    }

    /** The data a finished dialog reports: whether it completed, and with a post or a cancel. */
    public static Bundle result(boolean posted) {
        Bundle data = new Bundle();
        data.putBoolean("didComplete", posted);
        data.putString("completionGesture", posted ? "post" : "cancel");
        return data;
    }

    public static boolean getNativeDialogDidComplete(Bundle data) {
        return data.getBoolean("didComplete");
    }

    public static String getNativeDialogCompletionGesture(Bundle data) {
        return data.getString("completionGesture");
    }

    public static class PendingCall {
        public final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }
    }

    public interface Callback {
        void onError(PendingCall pendingCall, Exception error, Bundle data);

        void onComplete(PendingCall pendingCall, Bundle data);
    }

    public static class ShareDialogBuilder {
        final Activity activity;

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setLink(String link) {
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity);
        }
    }

    public static class PhotoShareDialogBuilder {
        final Activity activity;

        public PhotoShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public PhotoShareDialogBuilder addPhotos(Collection<Bitmap> photos) {
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity);
        }
    }
}
