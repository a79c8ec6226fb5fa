/*
 * Exercises MainActivity: Urdu labels and home cards, drawer links and dialogs, the language
 * change, and the internet connection check run before opening an index when no mode is stored.
 * setUp clears the ModeStore singleton and removes the active network, so every test starts with
 * no mode and offline. Helpers start the activity, run the main looper, read drawer item titles,
 * and select a drawer item and return the next started Intent. Reading that Intent removes it from
 * the queue, so each call sees the next one.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.common.data.config.ModeStore;
import app.res.base.locale.Localizer;

import com.deeniyat.HajUmrah.R;
import com.google.android.material.navigation.NavigationView;
import com.hl.deeniyat.hajumrah.util.AppDataStore;

import java.lang.reflect.Field;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        resetMode();
        // No active network: the connection check never leaves this machine.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /**
     * Sets ModeStore's private static field to null by reflection; renaming that field breaks
     * every test here.
     */
    static void resetMode() throws Exception {
        Field instance = ModeStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static CharSequence title(MainActivity main, int id) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id).getTitle();
    }

    private static Intent select(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        idle();
        // Null when the selection started no activity.
        return next(main);
    }

    private static Intent next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    // Urdu drawer labels and digits; Back closes the open drawer first; cards open index 0/1/2.
    @Test
    public void home() {
        // Stored before start so the activity reads the language as it is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "UR").apply();
        MainActivity main = start();
        assertEquals("ترتیبات", title(main, R.id.action_settings).toString());
        assertEquals("ہم سے رابطہ کریں", title(main, R.id.action_contact_us).toString());
        // Localizer turns the digits of a string into the digits of the current language.
        assertEquals("۱۲", Localizer.localize("12"));

        int[] cards = {R.id.layout_read_umrah, R.id.layout_read_haj, R.id.layout_read_madina};
        for (int i = 0; i < cards.length; i++) {
            // Cards open IndexActivity at once here; the connection tests clear the mode again
            // after start() to reach the check instead.
            main.findViewById(cards[i]).performClick();
            Intent index = next(main);
            assertEquals(IndexActivity.class.getName(), index.getComponent().getClassName());
            // -1 as the default shows a missing extra rather than passing as 0.
            assertEquals(i, index.getIntExtra("position", -1));
        }

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Advances the clock a second so the closing slide runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();  // the closing slide's last frame
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first Back only closed the drawer; the second finishes the activity.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // Rate, our apps, website and share hand their Intents to Android.
    @Test
    public void drawerLinks() {
        MainActivity main = start();
        // Rate shows a dialog first and starts nothing until it is confirmed.
        assertNull(select(main, R.id.action_rateUs));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming opens the store details page for this package.
        assertView("market://details?id=" + main.getPackageName(), next(main));
        assertView(main.getString(R.string.ourapps_url), select(main, R.id.action_our_apps));
        assertView(main.getString(R.string.depeloper_web_url), select(main, R.id.action_visit_website));

        // Share hands Android a chooser that wraps the send intent.
        Intent chooser = select(main, R.id.action_shareIt);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Hajj Umrah App", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Official Sample Guide Android App", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(main.getString(R.string.shareappText), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    // Contact us mails through a chooser or dials; about shows the version, links the developer.
    @Test
    public void contactAndAbout() {
        MainActivity main = start();
        // Contact us opens a dialog with email and phone views.
        select(main, R.id.action_contact_us);
        Dialog contact = ShadowDialog.getLatestDialog();
        contact.findViewById(R.id.email).performClick();
        Intent chooser = next(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("info@example.org", mail.getData().getSchemeSpecificPart());
        assertEquals("Hajj Umrah v1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        contact.findViewById(R.id.tel).performClick();
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+910000000000", dial.getDataString());

        // About opens a dialog with the version and the developer icon.
        select(main, R.id.action_about_deeniyat);
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.dev_icon).performClick();
        assertView(main.getString(R.string.depeloper_web_url), next(main));
    }

    // Choosing Urdu clears the stored videos and recreates the screen in Urdu.
    @Test
    public void changeLanguage() throws Exception {
        AppDataStore store = AppDataStore.getInstance(app);
        // One stored video, so the later empty list shows the change cleared it.
        store.saveVideos(new JSONObject("{\"haj_videos\":[{\"title\":\"T\"}]}"));
        assertEquals(1, store.getVideos("haj_videos").size());
        // The controller is kept because recreating the activity replaces the instance
        // controller.get() returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity before = controller.get();
        select(before, R.id.action_change_language);
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        // Entry 1 is Urdu, as the language check below confirms.
        languages.getListView().performItemClick(null, 1, 1);
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work that recreates the activity.
        idle();
        assertEquals("UR", Localizer.getLanguage());
        assertTrue(store.getVideos("haj_videos").isEmpty());
        // A different instance shows the screen was recreated.
        assertNotSame(before, controller.get());
        assertEquals("ترتیبات", title(controller.get(), R.id.action_settings).toString());
    }

    // No network and no mode: the check shows its dialog, tries 3 times, then the failure toast.
    @Test
    public void connectionCheckFails() throws Exception {
        MainActivity main = start();
        resetMode();
        // The executor runs the task on its own thread and blocks until it ends or 20 s pass, so
        // performClick returns only after every try.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // Runs the check on its own thread, which waits 5 s between tries.
            Thread thread = new Thread(task);
            thread.start();
            try {
                thread.join(20000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Fails if the check is still running after 20 s.
            assertFalse(thread.isAlive());
        });
        long start = System.currentTimeMillis();
        // With no mode stored, the haj card starts the check instead of opening the index.
        main.findViewById(R.id.layout_read_haj).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("Checking Internet Connection",
                ((TextView) progress.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Please Wait...", ((TextView) progress.findViewById(R.id.message_text)).getText().toString());
        // 3 tries have 2 waits between them
        long elapsed = System.currentTimeMillis() - start;
        // Two 5 s waits make at least 10000 ms; under 15000 rules out a third wait.
        assertTrue(elapsed >= 10000 && elapsed < 15000);
        // Still showing, since the result is posted to the main looper and has not run yet.
        assertTrue(progress.isShowing());
        // Delivers the check's result on the main thread, which closes the dialog and shows the
        // toast.
        idle();
        assertFalse(progress.isShowing());
        assertEquals("Please Check your Internet Connection and Try Again", ShadowToast.getTextOfLatestToast());
        // No index was opened after the failed check.
        assertNull(next(main));
    }

    // Cancel ends the check without the failure toast and without opening anything later.
    @Test
    public void connectionCheckCancelled() throws Exception {
        MainActivity main = start();
        resetMode();
        // The executor never runs the task, so the check stays pending until cancelled.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });  // the check stays pending
        main.findViewById(R.id.layout_read_umrah).performClick();
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is Cancel.
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(progress.isShowing());
        // No toast of any kind was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        // A mode appearing after the cancel still must not open the index.
        ModeStore.getInstance().setDefaultMode();
        assertNull(next(main));
    }
}
