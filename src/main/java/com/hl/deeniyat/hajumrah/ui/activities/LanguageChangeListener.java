/*
 * Confirming the language dialog clears all stored app data and recreates MainActivity, whose
 * attachBaseContext then applies the locale again. Cancelling changes nothing.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.content.DialogInterface;

import app.common.ui.helper.DialogListener;

import com.hl.deeniyat.hajumrah.util.AppDataStore;

class LanguageChangeListener implements DialogListener {
    final MainActivity activity;

    LanguageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(DialogInterface dialog, int which) {
        AppDataStore.clearAll();
        activity.recreate();
    }

    @Override
    public void onNegative(DialogInterface dialog, int which) {

    }
}
