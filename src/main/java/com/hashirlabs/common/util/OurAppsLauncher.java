package com.hashirlabs.common.util;

import android.app.Activity;

/**
 * Opens the page listing the developer's apps.
 */
public class OurAppsLauncher extends WebsiteLauncher {

    private OurAppsLauncher(Activity activity) {
        super(activity);
    }

    public static OurAppsLauncher with(Activity activity) {
        return new OurAppsLauncher(activity);
    }
}
