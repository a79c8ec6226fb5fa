/*
 * Handles the first-run language dialog: confirming records that the choice was made, applies the
 * saved language to the splash activity's resources and schedules the main screen, while
 * cancelling closes the splash activity.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import app.common.ui.helper.DialogListener;
import app.res.base.locale.Localizer;

class LanguageSelectListener implements DialogListener {
    final SplashActivity activity;

    LanguageSelectListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(DialogInterface dialog, int which) {
        // The language itself is saved by the dialog; this marks the first-run choice as done.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("LANGUAGE_SET", true).apply();
        // Must run after the language is saved, since updateLocale reads the saved code.
        Localizer.updateLocale(activity);
        activity.scheduleMainStart();
    }

    @Override
    public void onNegative(DialogInterface dialog, int which) {
        activity.finish();
    }
}
