/*
 * On click, records read mode in the shared ModeStore before starting the main screen, so the mode
 * is already set when that screen opens.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.view.View;

import app.common.data.config.ModeStore;

class ReadModeClickListener implements View.OnClickListener {
    final SplashActivity activity;

    ReadModeClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        ModeStore.getInstance().setMode(ModeStore.Mode.READ);
        activity.startMainActivity();
    }
}
