/*
 * Language picker. Callers create it, set both button texts and a listener, then call show().
 * show() builds the labels, preselects the current language, and on OK stores the chosen language
 * code in the default shared preferences under Localizer's key before calling the listener. The
 * selected index is a field that both the list's click handler and the OK handler use.
 */
package app.common.ui.helper;

import android.app.Activity;
import android.preference.PreferenceManager;

import app.res.base.locale.Language;
import app.res.base.locale.Localizer;

import com.deeniyat.HajUmrah.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Single-choice list of the app's languages. OK saves the choice where Localizer reads it.
 */
public class ChoiceDialog {
    /**
     * Kept in step with Language.values(): label i names language i, so this array needs at least
     * as many entries as there are languages.
     */
    private static final int[] LABELS = {
            R.string.languageEnglish, R.string.languageUrdu, R.string.languageHindi};

    private final Activity activity;
    private int positiveText;
    private int negativeText;
    private DialogListener listener;
    /**
     * Index into Language.values(). It starts at 0 and, because it is a field, keeps its last
     * value between calls to show() when no language code matches.
     */
    private int selected;

    private ChoiceDialog(Activity activity) {
        this.activity = activity;
    }

    public static ChoiceDialog create(Activity activity) {
        return new ChoiceDialog(activity);
    }

    /**
     * The value is a string resource id, handed to the builder as the button text.
     */
    public void setPositiveButton(int textId) {
        positiveText = textId;
    }

    public void setNegativeButton(int textId) {
        negativeText = textId;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Labels follow the order of Language.values().
        final Language[] languages = Language.values();
        final CharSequence[] items = new CharSequence[languages.length];
        // Example: if this returns the code of the second language, the loop sets selected to 1
        // and that row opens checked.
        final String current = Localizer.getLanguage();
        for (int i = 0; i < languages.length; i++) {
            items[i] = activity.getString(LABELS[i]);
            if (languages[i].getCode().equals(current)) {
                selected = i;
            }
        }
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.select_langugage)
                .setSingleChoiceItems(items, selected, (dialog, which) -> selected = which)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a listener that reads the key sees the new code.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit()
                            .putString(Localizer.KEY_LANGUAGE, languages[selected].getCode())
                            .apply();
                    // setListener must have been called before the dialog's buttons are used,
                    // because both handlers call the listener without a check.
                    listener.onPositive(dialog, which);
                })
                .setNegativeButton(negativeText, (dialog, which) -> listener.onNegative(dialog, which))
                .show();
    }
}
