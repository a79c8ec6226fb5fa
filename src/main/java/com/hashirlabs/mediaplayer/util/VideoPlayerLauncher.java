/*
 * Collects the video list, start index, stream-only flag and offline folder through setters, and
 * start() puts each into an intent under VideoPlayerActivity's extra keys before starting that
 * activity. The setters must run before start(); values never set go in as null, 0 or false, so
 * the player starts at the first video, may play downloaded copies, and with no offline path keeps
 * transcripts in app storage.
 */
package com.hashirlabs.mediaplayer.util;

import android.app.Activity;
import android.content.Intent;

import app.player.model.VideoItem;

import com.hashirlabs.mediaplayer.ui.VideoPlayerActivity;

import java.util.ArrayList;

/**
 * Collects what the player screen shows and opens it.
 */
public class VideoPlayerLauncher {

    private final Activity activity;
    private ArrayList<VideoItem> videos;
    /**
     * Index into videos of the one played first; the player starts nothing when it is past the
     * end.
     */
    private int startIndex;
    private boolean streamOnly;
    private String offlinePath;

    private VideoPlayerLauncher(Activity activity) {
        this.activity = activity;
    }

    public static VideoPlayerLauncher with(Activity activity) {
        return new VideoPlayerLauncher(activity);
    }

    public void setVideos(ArrayList<VideoItem> videos) {
        this.videos = videos;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    /** Always streams, even a video that has been downloaded. */
    public void streamOnly() {
        this.streamOnly = true;
    }

    /** The folder that keeps downloaded transcripts. */
    public void setOfflinePath(String offlinePath) {
        this.offlinePath = offlinePath;
    }

    public void start() {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.EXTRA_VIDEOS, videos);
        intent.putExtra(VideoPlayerActivity.EXTRA_START_INDEX, startIndex);
        intent.putExtra(VideoPlayerActivity.EXTRA_STREAM_ONLY, streamOnly);
        intent.putExtra(VideoPlayerActivity.EXTRA_OFFLINE_PATH, offlinePath);
        activity.startActivity(intent);
    }
}
