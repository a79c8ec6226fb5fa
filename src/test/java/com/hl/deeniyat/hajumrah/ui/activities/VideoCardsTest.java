/*
 * Robolectric tests check that MainActivity's video cards and the drawer's app intro entry start
 * VideoPlayerActivity. They inspect the intents Robolectric records and the video lists carried in
 * their extras. A local HTTP server from VideoServer on port 8089 serves data from
 * stubs/videoserver/data for the first test only. It is stopped before the second card is clicked,
 * so that click runs without a server.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.hashirlabs.mediaplayer.ui.VideoPlayerActivityTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.player.model.VideoItem;

import com.deeniyat.HajUmrah.R;
import com.google.android.material.navigation.NavigationView;
import com.hashirlabs.common.util.AppUtils;
import com.hashirlabs.mediaplayer.ui.VideoPlayerActivity;
import com.hl.deeniyat.hajumrah.util.AppDataStore;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import videoserver.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class VideoCardsTest {

    static Intent awaitStarted(Activity activity, long millis) throws InterruptedException {
        // peekNextStartedActivity looks without consuming, so the wait does not swallow the intent
        // that getNextStartedActivity then returns, or null if none came in time.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null, millis);
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static ArrayList<VideoItem> videos(Intent intent) {
        return (ArrayList<VideoItem>) intent.getSerializableExtra(VideoPlayerActivity.EXTRA_VIDEOS);
    }

    // A card fetches and stores the list and opens the player with its category;
    // with the server down it toasts and opens the player with the list stored before.
    @Test
    public void videoCardFetchesStoresAndOpensPlayer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HttpServer server = VideoServer.start(8089, Paths.get("stubs/videoserver/data"));
        Intent started;
        try {
            activity.findViewById(R.id.videoView_haj).performClick();
            started = awaitStarted(activity, 10000);
        } finally {
            // Stopping the server in finally frees the port even if the wait throws; it also sets
            // up the offline case below.
            server.stop(0);
        }
        assertNotNull(started);
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Mina", videos(started).get(0).getTitle());
        assertEquals("Arafat", videos(started).get(1).getTitle());
        // The player starts at the first video, with the app storage directory as the offline
        // path.
        assertEquals(0, started.getIntExtra(VideoPlayerActivity.EXTRA_START_INDEX, -1));
        assertEquals(AppUtils.getStorageDir().getPath(),
                started.getStringExtra(VideoPlayerActivity.EXTRA_OFFLINE_PATH));
        // After the first fetch the stored "madina_videos" list already holds two videos, which
        // the second click relies on once the server is gone.
        assertEquals(2, AppDataStore.getInstance(activity).getVideos("madina_videos").size());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the server stopped, this card must fall back to the stored list and show a toast.
        activity.findViewById(R.id.videoView_madina).performClick();
        started = awaitStarted(activity, 15000);
        assertNotNull(started);
        assertEquals("Masjid an-Nabawi", videos(started).get(0).getTitle());
        // The stored URL still points at the stopped local server.
        assertEquals("http://127.0.0.1:8089/videos/madina_ziyarat.mp4", videos(started).get(1).getMediaUrl());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to connect"));
    }

    // The drawer's app intro streams the intro video from the server.
    @Test
    public void appIntroStreamsIntroVideo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.action_app_intro, 0);
        // The intent is read at once, with no server running, so this launch does not wait on the
        // network.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(VideoPlayerActivity.EXTRA_STREAM_ONLY, false));
        assertEquals(1, videos(started).size());
        assertEquals("http://127.0.0.1:8089/videos/intro.mp4", videos(started).get(0).getMediaUrl());
    }
}
