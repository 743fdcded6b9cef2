/*
 * Static holder for app-wide settings: a SharedPreferences file opened on demand, plus in-memory
 * avatar path, background path and camera type. initialize must run before mPreferences is read.
 * The path and camera values live only in static fields, so they are not written to the file.
 */
package com.garsano.breathesportapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    public static SharedPreferences mPreferences = null;
    private static String avatarImagePath = null;
    private static String backgroundImagePath = null;
    private static int cameraType = 0;
    /**
     * Preference key names; they are public static but not final.
     */
    public static String FAVOURITE = "favourite";
    public static String MISSING_CATEGORIES = "missing";
    public static String SOUND = "sound";

    public static void initialize(Context context) {
        // Repeat calls keep the first instance, so contexts passed later are ignored.
        if (mPreferences == null) {
            mPreferences = context.getSharedPreferences("breathesportapp", Context.MODE_PRIVATE);
        }
    }

    public static void setBackgroundImagePath(String path) {
        backgroundImagePath = path;
    }

    public static String getBACKGROUNG_IMAGE_PATH() {
        return backgroundImagePath;
    }

    public static void setAvatarImagePath(String path) {
        avatarImagePath = path;
    }

    public static String getAVATAR_IMAGE_PATH() {
        return avatarImagePath;
    }

    public static void setCameraType(int i)
    {
        cameraType = i;
    }

    public static int getCameraType()
    {
        return cameraType;
    }
}
