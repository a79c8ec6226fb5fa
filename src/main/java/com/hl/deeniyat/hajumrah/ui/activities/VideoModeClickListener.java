/*
 * On click, records video mode in ModeStore, closes the given dialog and starts the main screen.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.common.data.config.ModeStore;

class VideoModeClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final AlertDialog dialog;

    VideoModeClickListener(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        ModeStore.getInstance().setMode(ModeStore.Mode.VIDEO);
        // The dialog is passed in at construction, so the listener closes it before moving on.
        dialog.dismiss();
        activity.startMainActivity();
    }
}
