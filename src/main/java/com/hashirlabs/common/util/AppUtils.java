package com.hashirlabs.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Application context holder and small screen and file helpers.
 */
public final class AppUtils {
    private static Context context;

    private AppUtils() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppUtils.context = context;
    }

    /**
     * @return the part after the last '/' of a URL or path
     */
    public static String getFileName(String urlOrPath) {
        return urlOrPath.substring(urlOrPath.lastIndexOf('/') + 1);
    }

    public static void launchIntent(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    public static void launchActivity(Activity activity, Class<?> activityClass, boolean finish) {
        launchIntent(activity, new Intent(activity, activityClass), finish);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * @return the app's external files directory, or its internal one when there is no external
     * storage; created if missing
     */
    public static File getStorageDir() {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }
}
