/*
 * Background task that refreshes the stored video catalogue and then plays one category.
 * doInBackground requests the video list and, on success, saves the returned JSON in AppDataStore.
 * onPostExecute then reads the given category's videos from the store and starts the player with
 * the storage directory as its offline path.
 */
package com.hl.deeniyat.hajumrah.ui.activities;

import android.os.AsyncTask;
import android.widget.Toast;

import app.player.model.VideoItem;
import app.download.model.ApiResponse;
import app.videos.VideosRequest;

import com.hashirlabs.common.util.AppUtils;
import com.hashirlabs.mediaplayer.util.VideoPlayerLauncher;
import com.hl.deeniyat.hajumrah.util.AppDataStore;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

class VideoLoadTask extends AsyncTask<Void, Void, Boolean> {
    final MainActivity activity;
    final String videoCategory;

    VideoLoadTask(MainActivity activity, String videoCategory) {
        this.activity = activity;
        this.videoCategory = videoCategory;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Map<String, String> params = new ConcurrentHashMap<>();
        ApiResponse<JSONObject> apiResponse = VideosRequest.fetchVideos(params);
        if (apiResponse.isSuccessful()) {
            JSONObject data = apiResponse.getData();
            // Saving happens on the background thread, before onPostExecute reads the same store
            // on the main thread.
            AppDataStore.getInstance(activity).saveVideos(data);
            return true;
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean successful) {
        // This runs whether or not the fetch succeeded. So after a failed request, the player
        // still gets whatever the store already held for this category.
        ArrayList<VideoItem> videos = AppDataStore.getInstance(activity).getVideos(videoCategory);
        VideoPlayerLauncher player = VideoPlayerLauncher.with(activity);
        player.setVideos(videos);
        player.setStartIndex(0);
        player.setOfflinePath(AppUtils.getStorageDir().getPath());
        player.start();

        if (!successful) {
            Toast.makeText(activity, "Unable to connect to internet, you will only " +
                    "be able to play offline videos", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
