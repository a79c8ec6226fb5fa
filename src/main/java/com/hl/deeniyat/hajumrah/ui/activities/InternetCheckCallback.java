/*
 * Handles the result of the connection check that MainActivity.openIndexAt starts when no mode is
 * selected yet. On success it waits until ModeStore reports a mode, then calls openIndexAt again
 * with the same menu position. A failure only shows a toast, and a cancel does nothing.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.os.Bundle;
import android.widget.Toast;

import app.common.data.config.ModeStore;
import app.download.ConnectionCheckDialog;

class InternetCheckCallback implements ConnectionCheckDialog.ConnectionListener {
    final MainActivity activity;
    final int menuPosition;

    InternetCheckCallback(MainActivity activity, int menuPosition) {
        this.activity = activity;
        this.menuPosition = menuPosition;
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity, "Please Check your Internet Connection and Try Again", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Bundle data) {
        ModeStore.getInstance().whenModeReady(mode -> {
            activity.openIndexAt(menuPosition);
        });
    }

    @Override
    public void onCancelled() {

    }
}
