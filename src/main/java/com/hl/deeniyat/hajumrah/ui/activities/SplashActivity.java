/*
 * Launch screen that makes sure a language is chosen and then shows a mode selection dialog. If
 * LANGUAGE_SET is stored, the locale is applied and a handler message is posted, which
 * SplashHandlerCallback turns into the dialog. Otherwise a language dialog is shown through
 * LanguageSelectListener. The mode dialog's Cancel button finishes this screen.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.common.ui.helper.ChoiceDialog;
import app.res.base.locale.Localizer;

import com.deeniyat.HajUmrah.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hashirlabs.common.util.AppUtils;

public class SplashActivity extends Activity {

    /**
     * Bound to the looper of the thread that creates the activity, so the delayed message is
     * handled on the main thread.
     */
    Handler handler = new Handler(new SplashHandlerCallback(this));
    /**
     * Read from preferences in onCreate before scheduleMainStart uses it.
     */
    boolean showSplashOnStart;

    final void startMainActivity() {
        AppUtils.launchActivity(this, MainActivity.class, true);
    }

    final void showModeSelectionDialog() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.layout_mode_selection, null);

        // Not cancelable, so back presses and outside taps leave the dialog showing.
        final AlertDialog modeDialog = new MaterialAlertDialogBuilder(this).setView(dialogView)
                .setCancelable(false)
                .setNegativeButton("Cancel", (dialog, which) -> {
                    finish();
                })
                .show();

        dialogView.findViewById(R.id.reade_mode).setOnClickListener(new ReadModeClickListener(this));

        dialogView.findViewById(R.id.video_mode).setOnClickListener(new VideoModeClickListener(this, modeDialog));
    }

    private void showLanguageDialog() {
        final ChoiceDialog choiceDialog = ChoiceDialog.create(this);
        choiceDialog.setPositiveButton(R.string.positive_text_ok);
        choiceDialog.setNegativeButton(R.string.cancel);
        choiceDialog.setListener(new LanguageSelectListener(this));
        choiceDialog.show();
    }

    /**
     *
     * Schedules the mode selection dialog, delayed when the splash screen option in preferences is on
     *
     */
    public void scheduleMainStart() {
        // With the preference on, the message fires after 1000 ms; with it off, the message is
        // queued for the next looper pass.
        handler.sendEmptyMessageDelayed(0, showSplashOnStart ? 1000 : 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Both flags have defaults when unset. LANGUAGE_SET defaults to false, so a first launch
        // shows the language dialog, and the splash flag defaults to true.
        boolean languageSet = prefs.getBoolean("LANGUAGE_SET", false);
        showSplashOnStart = prefs.getBoolean("pref_show_splash_on_app_start", true);
        if (languageSet) {
            Localizer.updateLocale(this);
            scheduleMainStart();
        }
        else {
            showLanguageDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending mode dialog must not show once this screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
