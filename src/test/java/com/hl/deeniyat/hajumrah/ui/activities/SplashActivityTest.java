/*
 * Robolectric tests of SplashActivity's two dialogs. Without LANGUAGE_SET, a three-language list
 * appears first. Cancel finishes the activity. OK stores LANGUAGE and LANGUAGE_SET, and the mode
 * dialog follows a second later. With LANGUAGE_SET, the mode dialog appears after 1 s, or at once
 * when pref_show_splash_on_app_start is false. Choosing Read or Video stores the mode in ModeStore
 * and starts MainActivity, while Cancel finishes with nothing started. Dialogs are found through
 * ShadowDialog.getLatestDialog, and the stored mode is reset before each test.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import app.common.data.config.ModeStore;

import com.deeniyat.HajUmrah.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The tests seed and check the default preferences of the Robolectric application.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        MainActivityTest.resetMode();
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        // Idling the main looper runs what the click posted, such as dismissing or showing the
        // next dialog, before the caller checks.
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static ModeStore.Mode storedMode() {
        // The one-element array lets the lambda hand the mode out; the result stays null unless
        // whenModeReady calls back before returning.
        ModeStore.Mode[] mode = new ModeStore.Mode[1];
        ModeStore.getInstance().whenModeReady(m -> mode[0] = m);
        return mode[0];
    }

    private static void assertOpensHome(SplashActivity splash) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // The language list; Cancel closes; OK saves the language and leads to the mode dialog.
    @Test
    public void firstLaunch() {
        SplashActivity cancelled = start();
        ListAdapter languages = dialog().getListView().getAdapter();
        // Three languages in the order English, Urdu, Hindi.
        assertEquals(3, languages.getCount());
        assertEquals("English", languages.getItem(0).toString());
        assertEquals("Urdu (اردو)", languages.getItem(1).toString());
        assertEquals("Hindi (हिन्दी)", languages.getItem(2).toString());
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cancelled.isFinishing());
        // Cancelling must leave the language unset, so the list shows again on the next launch.
        assertFalse(prefs.contains("LANGUAGE_SET"));

        SplashActivity splash = start();
        AlertDialog language = dialog();
        // Selects position 1, Urdu, which OK then stores as "UR".
        language.getListView().performItemClick(null, 1, 1);
        click(language, DialogInterface.BUTTON_POSITIVE);
        assertEquals("UR", prefs.getString("LANGUAGE", null));
        assertTrue(prefs.getBoolean("LANGUAGE_SET", false));
        assertFalse(splash.isFinishing());
        // The mode dialog is delayed; after one second it is identified by its Read button.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(dialog().findViewById(R.id.reade_mode));
    }

    // Saved locale; with the splash on the mode dialog waits 1 s; Read stores READ, opens home.
    @Test
    public void laterLaunchWithSplash() {
        prefs.edit().putString("LANGUAGE", "UR").putBoolean("LANGUAGE_SET", true).apply();
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = start();
        // Idles up to 1 ms before one second after creation; with the paused clock, if created is
        // 100 and start takes no time, this idles 999 ms to 1099.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 999 - SystemClock.uptimeMillis()));
        assertNull(ShadowDialog.getLatestDialog());
        // The final millisecond reaches 1100, exactly 1 s after creation, and the dialog must then
        // appear.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        Button read = dialog().findViewById(R.id.reade_mode);
        // The button is in Urdu because LANGUAGE is "UR".
        assertEquals("پڑھیں", read.getText().toString());
        read.performClick();
        assertEquals(ModeStore.Mode.READ, storedMode());
        assertOpensHome(splash);
    }

    // Leaving during the splash delay shows no mode dialog afterwards.
    @Test
    public void leftDuringSplash() {
        prefs.edit().putBoolean("LANGUAGE_SET", true).apply();
        // The activity is paused, stopped and destroyed before the one-second delay runs out.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    // With the splash off the mode dialog shows at once; Video stores VIDEO; Cancel finishes.
    @Test
    public void laterLaunchWithoutSplash() {
        prefs.edit().putBoolean("LANGUAGE_SET", true)
                .putBoolean("pref_show_splash_on_app_start", false).apply();
        SplashActivity splash = start();
        AlertDialog modes = dialog();
        modes.findViewById(R.id.video_mode).performClick();
        assertFalse(modes.isShowing());
        assertEquals(ModeStore.Mode.VIDEO, storedMode());
        assertOpensHome(splash);

        // A second launch checks that Cancel on the mode dialog finishes without starting any
        // activity.
        SplashActivity cancelled = start();
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }
}
