/*
 * Reads the video list and playback options from the launching intent, builds one ExoPlayer tied
 * to the player view, and fills a one-column grid with one VideoAdapter row per video, all sharing
 * one transcript storage folder. Each playVideo call replaces the player's current media and
 * starts playback. The streamOnly flag read in onCreate decides, on every later call, whether a
 * completed download is played from the cache. The player is created in onCreate, paused in onStop
 * and released in onDestroy.
 */
package com.hashirlabs.mediaplayer.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.grid.GridAdapter;
import app.player.adapter.VideoAdapter;
import app.player.model.VideoItem;

import com.deeniyat.HajUmrah.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hashirlabs.common.util.AppUtils;
import com.hashirlabs.mediaplayer.util.AppStorage;
import com.hashirlabs.mediaplayer.util.DownloadTracker;
import com.hashirlabs.mediaplayer.util.MediaUtil;

import java.util.ArrayList;

/**
 * Plays a video on top and lists all videos below it; each row can play its video.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    public static final String EXTRA_VIDEOS = "videos";
    public static final String EXTRA_START_INDEX = "start_index";
    public static final String EXTRA_STREAM_ONLY = "stream_only";
    public static final String EXTRA_OFFLINE_PATH = "offline_path";

    /**
     * Used for both the grid adapter and the layout manager, so the list is a single column.
     */
    private static final int SPAN_COUNT = 1;

    private ExoPlayer player;
    private boolean streamOnly;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // The extra must hold the ArrayList<VideoItem> the launcher put in; it is iterated below
        // without a null check.
        ArrayList<VideoItem> videos = (ArrayList<VideoItem>) getIntent().getSerializableExtra(EXTRA_VIDEOS);
        // Defaults to 0, the first video, when the launcher never set it.
        int startIndex = getIntent().getIntExtra(EXTRA_START_INDEX, 0);
        streamOnly = getIntent().getBooleanExtra(EXTRA_STREAM_ONLY, false);
        String offlinePath = getIntent().getStringExtra(EXTRA_OFFLINE_PATH);
        // Streaming only, no folder is given; transcripts then go to the app's storage.
        AppStorage storage = new AppStorage(offlinePath != null ? offlinePath : AppUtils.getStorageDir().getPath());

        player = new ExoPlayer.Builder(this).build();
        StyledPlayerView playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);

        GridAdapter adapter = new GridAdapter(SPAN_COUNT);
        for (VideoItem video : videos) {
            adapter.addItem(new VideoAdapter(this, video, storage));
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        // The adapter supplies the span sizes, so it decides how wide each row is within the
        // SPAN_COUNT columns.
        layoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        RecyclerView videoList = findViewById(R.id.video_list);
        videoList.setLayoutManager(layoutManager);
        videoList.setAdapter(adapter);

        // The stored list is empty when it was never fetched.
        if (startIndex < videos.size()) {
            // Otherwise no video starts and only the list is shown.
            playVideo(videos.get(startIndex));
        }
    }

    /** Plays the downloaded copy when there is one (unless streaming only), else streams. */
    public void playVideo(VideoItem item) {
        // The media URL is both the playback source and the key DownloadTracker looks downloads up
        // by, so it must match the URI that was used when downloading.
        Uri uri = Uri.parse(item.getMediaUrl());
        MediaItem mediaItem = MediaItem.fromUri(uri);
        DownloadTracker downloadTracker = MediaUtil.getInstance(this).getDownloadTracker();
        if (!streamOnly && downloadTracker.isDownloaded(uri)) {
            // Reading through the cache data source plays the bytes stored by the download instead
            // of fetching them from the network.
            player.setMediaSource(new ProgressiveMediaSource.Factory(downloadTracker.getCacheDataSourceFactory())
                    .createMediaSource(mediaItem));
        } else {
            // With only a media item, ExoPlayer builds its own default source and streams the URI.
            player.setMediaItem(mediaItem);
        }
        // prepare() must follow setting the media; play() then starts playback once enough is
        // buffered.
        player.prepare();
        player.play();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paused rather than released, so the player keeps its media and position until onDestroy.
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's decoders and other resources; player must not be used after this.
        player.release();
    }
}
