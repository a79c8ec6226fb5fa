/*
 * Drives VideoPlayerActivity against a local video server serving files under DATA. setUp stores
 * that server's video JSON through AppDataStore, builds the list from the umrah category plus the
 * first haj video, and launches the activity with it and the offline storage path. tearDown shuts
 * down the activity, the server and Glide, and clears the MediaUtil singleton, so each test starts
 * fresh. Helpers find a row by adapter position, read its texts and report the URI the player
 * holds. The tests cover row contents and playback, transcripts shown as text or downloaded as a
 * PDF and handed to the reader, and the row menu's download and delete.
 */
package com.hashirlabs.mediaplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.player.model.VideoItem;
import app.reader.config.ReaderSettings;
import app.reader.ui.ReaderActivity;

import com.bumptech.glide.Glide;
import com.deeniyat.HajUmrah.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hashirlabs.common.util.AppUtils;
import com.hashirlabs.mediaplayer.util.DownloadTracker;
import com.hashirlabs.mediaplayer.util.MediaUtil;
import com.hl.deeniyat.hajumrah.util.AppDataStore;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import videoserver.VideoServer;

@RunWith(RobolectricTestRunner.class)
// Tall enough to lay out all three rows.
@Config(qualifiers = "h800dp")
public class VideoPlayerActivityTest {

    /**
     * A relative path, resolved against the test's working directory; the server, the JSON read
     * and the PDF size check all use it.
     */
    private static final Path DATA = Paths.get("stubs/videoserver/data");

    private HttpServer server;
    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity activity;
    private ArrayList<VideoItem> videos;

    // Rows: 0 Ihram (PDF transcript), 1 Tawaf (none), 2 Mina (UNICODE transcript).
    @Before
    public void setUp() throws Exception {
        // Started before the activity, so requests the activity makes on start find it listening.
        server = VideoServer.start(8089, DATA);
        Application app = RuntimeEnvironment.getApplication();
        // A validated network, as a connected device has, so media downloads may run.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the active network, so a check on that network reports
        // it as validated.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        AppDataStore store = AppDataStore.getInstance(app);
        // Stored as JSON text; each getVideos call parses it again for its category.
        store.saveVideos(new JSONObject(new String(
                Files.readAllBytes(DATA.resolve("videos/haj_videos.json")), StandardCharsets.UTF_8)));
        // The key must match the JSON key exactly; getVideos returns an empty list for an unknown
        // key, which would make the row checks fail.
        videos = store.getVideos("umrah_vidoes");
        // get(0) throws if the haj category is missing or empty.
        videos.add(store.getVideos("haj_videos").get(0));
        Intent intent = new Intent(app, VideoPlayerActivity.class)
                .putExtra(VideoPlayerActivity.EXTRA_VIDEOS, videos)
                .putExtra(VideoPlayerActivity.EXTRA_OFFLINE_PATH, AppUtils.getStorageDir().getPath());
        // setup() runs create, start, resume and makes the activity visible.
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        activity = controller.get();
        // Runs posted main-thread work for 100 ms so the list lays out its rows before any view
        // holder is looked up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // The activity goes first, so the player and its views are released while the server they
        // load from is still up.
        controller.pause().stop().destroy();
        server.stop(0);
        // Clears Glide's singleton so the next test's context gets a new one.
        Glide.tearDown();
        // The media cache singleton would outlive this test's app folder.
        Field instance = MediaUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null drops the held object.
        instance.set(null, null);
    }

    /** Runs the main looper while background work delivers, until the condition holds or time is up. */
    public static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        // A deadline in wall-clock time, because the waited-for work runs on real background
        // threads.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling delivers what background threads have posted to the main thread; the sleep
            // gives those threads time to run.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that turns true right at the deadline
        // still passes.
        return condition.getAsBoolean();
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.video_list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here; the tall screen keeps all three rows laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private String playing() {
        Player player = ((StyledPlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        // The URI of the player's current item, compared with a video's media URL.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    // Rows show title, subtitle, date and the thumbnail; a row's play view plays its video.
    @Test
    public void rowsShowVideosAndPlayTheTappedOne() throws Exception {
        for (int i = 0; i < videos.size(); i++) {
            assertEquals(videos.get(i).getTitle(), text(i, R.id.title_view));
            assertEquals(videos.get(i).getSubtitle(), text(i, R.id.subtitle_view));
            assertEquals(videos.get(i).getDate(), text(i, R.id.date_view));
        }
        ImageView thumbnail = row(1).findViewById(R.id.thumbnail_view);
        // Row 1's thumbnail loads through Glide from the server off the main thread, so this waits
        // up to 5 s for it.
        assertTrue(await(() -> thumbnail.getDrawable() != null, 5000));
        // Before any tap the player holds the first video's URL.
        assertEquals(videos.get(0).getMediaUrl(), playing());
        row(1).findViewById(R.id.play_view).performClick();
        assertEquals(videos.get(1).getMediaUrl(), playing());
    }

    // A UNICODE transcript shows its text; a PDF downloads with the arc progress dialog and
    // opens in the reader (default page slide), and once downloaded opens at once in the saved mode.
    @Test
    public void transcriptShowsTextOrOpensDownloadedPdf() throws Exception {
        // Android creates the manifest's provider at start; Robolectric does not. Free space too.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // 1000 total, free and available blocks on the storage directory, so a free-space check
        // passes.
        ShadowStatFs.registerStats(AppUtils.getStorageDir(), 1000, 1000, 1000);
        // Row 1 has no transcript, so its transcript view is GONE.
        assertEquals(View.GONE, row(1).findViewById(R.id.transcript_view).getVisibility());
        row(2).findViewById(R.id.transcript_view).performClick();
        // Runs the posted work that shows the text dialog.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(videos.get(2).getTranscriptText(),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();

        // Row 0's PDF is not on disk yet; the reader starts only after the download finishes, so
        // this waits up to 10 s for a started activity.
        row(0).findViewById(R.id.transcript_view).performClick();
        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress.findViewById(R.id.arc_progress));
        // The arc progress dialog was shown during the download and is closed by the time the
        // reader starts.
        assertFalse(progress.isShowing());
        File pdf = new File(AppUtils.getStorageDir(), "transcripts/umrah_ihram.pdf");
        // An equal size shows the whole file was written.
        assertEquals(Files.size(DATA.resolve("transcripts/umrah_ihram.pdf")), pdf.length());
        // getNextStartedActivity removes the intent from the queue, so the next read sees only the
        // second click's.
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(pdf.getPath(), reader.getStringExtra(ReaderSettings.EXTRA_FILE_PATH));
        // With no reading mode stored, page_slide is passed.
        assertEquals("page_slide", reader.getStringExtra(ReaderSettings.EXTRA_READING_MODE));

        // The reading mode comes from the default preferences, so storing vertical_scroll there
        // changes the next launch.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("pref_reading_mode", "vertical_scroll").commit();
        // The PDF is already on disk now, so the reader starts within this click and needs no
        // wait.
        row(0).findViewById(R.id.transcript_view).performClick();
        reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(pdf.getPath(), reader.getStringExtra(ReaderSettings.EXTRA_FILE_PATH));
        assertEquals("vertical_scroll", reader.getStringExtra(ReaderSettings.EXTRA_READING_MODE));
        // Still the same dialog object, so no new progress dialog was created for a file already
        // on disk.
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    private Menu openMenu() {
        // The menu view opens a PopupMenu; the latest one shown is this row's.
        row(0).findViewById(R.id.menu_view).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    // The row menu offers Download (toast without a network) or, once downloaded,
    // Delete, which removes the download after Yes.
    @Test
    public void rowMenuDownloadsOrDeletes() throws Exception {
        // The tracker belongs to the MediaUtil singleton that tearDown clears.
        DownloadTracker tracker = MediaUtil.getInstance(activity).getDownloadTracker();
        Uri uri = Uri.parse(videos.get(0).getMediaUrl());
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Kept so the network can be put back after the offline check.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // No active network info means offline, so Download shows the toast instead of starting.
        shadowOf(cm).setActiveNetworkInfo(null);
        Menu menu = openMenu();
        assertTrue(menu.findItem(R.id.media_download).isVisible());
        assertFalse(menu.findItem(R.id.media_delete).isVisible());
        // performIdentifierAction runs the item's handler as a tap would.
        menu.performIdentifierAction(R.id.media_download, 0);
        assertEquals("Please check your internet connection and try again",
                ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(network);
        openMenu().performIdentifierAction(R.id.media_download, 0);
        // The download runs in the background; with the validated network from setUp it may
        // proceed, and this waits up to 10 s.
        assertTrue(await(() -> tracker.isDownloaded(uri), 10000));

        // Reopened because the item visibility is set when the menu opens.
        menu = openMenu();
        assertFalse(menu.findItem(R.id.media_download).isVisible());
        assertTrue(menu.findItem(R.id.media_delete).isVisible());
        menu.performIdentifierAction(R.id.media_delete, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is the Yes answer.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> !tracker.isDownloaded(uri), 10000));
    }
}
