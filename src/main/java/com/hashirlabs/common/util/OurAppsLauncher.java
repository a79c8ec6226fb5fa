package com.hashirlabs.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the page listing the developer's apps.
 */
public class OurAppsLauncher {
    private final Activity activity;
    private String url;

    private OurAppsLauncher(Activity activity) {
        this.activity = activity;
    }

    public static OurAppsLauncher with(Activity activity) {
        return new OurAppsLauncher(activity);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void open() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
