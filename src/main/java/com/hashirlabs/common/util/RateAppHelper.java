/*
 * Shows a two-button rating dialog over the given activity and, when the user picks the positive
 * button, sends them to the app's store listing. The activity passed to with() is kept and used
 * both to build the dialog and to start the view intent.
 */
package com.hashirlabs.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Asks the user to rate the app and opens its store page.
 */
public class RateAppHelper {
    private final Activity activity;

    private RateAppHelper(Activity activity) {
        this.activity = activity;
    }

    public static RateAppHelper with(Activity activity) {
        return new RateAppHelper(activity);
    }

    public void show() {
        new MaterialAlertDialogBuilder(activity)
                .setTitle("Rate this app")
                .setMessage("If you find this app useful, please rate it on the Play Store.")
                .setPositiveButton("Rate Now", (dialog, which) -> openStorePage())
                .setNegativeButton("Later", null)
                .show();
    }

    private void openStorePage() {
        final String packageName = activity.getPackageName();
        // The market: URI needs an installed app that handles it; when none does, startActivity
        // throws ActivityNotFoundException and the https page is opened instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // No store app: open the store's web page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
