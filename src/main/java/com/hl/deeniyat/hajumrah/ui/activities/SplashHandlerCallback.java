/*
 * Shows SplashActivity's mode selection dialog for any message, ignoring the message's contents,
 * and reports the message as handled.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.os.Handler;
import android.os.Message;

class SplashHandlerCallback implements Handler.Callback {
    final SplashActivity activity;

    SplashHandlerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(final Message message) {
        activity.showModeSelectionDialog();
        return true;
    }
}
