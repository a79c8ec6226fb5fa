/*
 * Opens the URL stored by setUrl in an app that handles ACTION_VIEW for it; setUrl must run before
 * open(). The constructor is package-private so subclasses in this package can extend it.
 */
package com.hashirlabs.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page, such as the developer's website.
 */
public class WebsiteLauncher {
    private final Activity activity;
    private String url;

    WebsiteLauncher(Activity activity) {
        this.activity = activity;
    }

    public static WebsiteLauncher with(Activity activity) {
        return new WebsiteLauncher(activity);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void open() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
