package com.hl.deeniyat.hajumrah.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import com.deeniyat.HajUmrah.R;

/**
 * The app's settings: splash on start and the reader's reading mode.
 */
public class SettingsActivity extends AppCompatPreferenceActivity {

    private final PreferenceSummaryListener summaryListener = new PreferenceSummaryListener();

    /**
     * Keeps the preference's summary on its value: set now from the stored value, then on
     * every change.
     */
    private void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(summaryListener);
        summaryListener.onPreferenceChange(preference, PreferenceManager
                .getDefaultSharedPreferences(preference.getContext())
                .getString(preference.getKey(), ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        addPreferencesFromResource(R.xml.pref_general);
        // The splash switch shows its summary through summaryOn/summaryOff.
        bindPreferenceSummaryToValue(findPreference("pref_reading_mode"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
