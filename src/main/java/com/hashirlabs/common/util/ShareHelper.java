/*
 * Builds an ACTION_SEND plain-text intent from the subject and text set beforehand and shows it
 * through the system chooser under the set title. The setters only store values, so they must be
 * called before share(); any value left unset is passed as null.
 */
package com.hashirlabs.common.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text through the apps the user picks in the chooser.
 */
public class ShareHelper {
    private final Activity activity;
    private String title;
    private String subject;
    private String text;

    private ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public static ShareHelper with(Activity activity) {
        return new ShareHelper(activity);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void share() {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the app picker appear each time instead of using a default app.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
