/*
 * Opens SettingsActivity and checks its two preferences against the default SharedPreferences. The
 * splash checkbox starts checked and the reading mode list shows page slide. A click on list row 0
 * turns the checkbox off and stores false; a click on row 1 opens the list dialog, and picking its
 * second entry stores vertical_scroll and updates the summary.
 */
package com.hl.deeniyat.hajumrah.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    // Both preferences show; tapping them stores the values; the reading mode's summary follows.
    @Test
    public void preferences() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        CheckBoxPreference splash =
                (CheckBoxPreference) settings.findPreference("pref_show_splash_on_app_start");
        ListPreference mode = (ListPreference) settings.findPreference("pref_reading_mode");
        assertTrue(splash.isChecked());
        assertEquals("Page slide", mode.getSummary().toString());

        // Row 0 is the splash checkbox; the click handler accepts a null view.
        settings.getListView().performItemClick(null, 0, 0);
        assertFalse(prefs.getBoolean("pref_show_splash_on_app_start", true));
        assertFalse(splash.isChecked());

        settings.getListView().performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));  // the dialog's first frame
        // Entry 1 in the dialog is the vertical scroll mode.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        // Runs the posted work from the choice, after which the stored value and the summary are
        // checked.
        shadowOf(getMainLooper()).idle();
        assertEquals("vertical_scroll", prefs.getString("pref_reading_mode", null));
        assertEquals("Vertical scroll", mode.getSummary().toString());
    }
}
