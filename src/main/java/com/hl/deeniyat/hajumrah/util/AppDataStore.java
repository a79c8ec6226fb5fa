package com.hl.deeniyat.hajumrah.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.player.model.VideoItem;

import com.hashirlabs.common.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the video list fetched from the server, as its JSON text, in a preferences file of its
 * own. The list is an object whose keys are the video categories, each an array of videos.
 */
public class AppDataStore {

    private static final String PREFS_NAME = "app_data_store";
    private static final String KEY_VIDEOS = "videos";

    private final SharedPreferences prefs;

    private AppDataStore(Context context) {
        prefs = getPreferences(context);
    }

    /**
     * Cheap to call: Android keeps the preferences file loaded.
     */
    public static AppDataStore getInstance(Context context) {
        return new AppDataStore(context);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveVideos(JSONObject videos) {
        prefs.edit().putString(KEY_VIDEOS, videos.toString()).apply();
    }

    /**
     * The stored videos of one category; empty when nothing is stored for it.
     */
    public ArrayList<VideoItem> getVideos(String category) {
        ArrayList<VideoItem> videos = new ArrayList<>();
        String json = prefs.getString(KEY_VIDEOS, null);
        if (json == null) {
            return videos;
        }
        try {
            JSONArray array = new JSONObject(json).optJSONArray(category);
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                VideoItem item = new VideoItem();
                item.setTitle(o.optString("title"));
                item.setSubtitle(o.optString("subtitle"));
                item.setDate(o.optString("date"));
                item.setThumbnailUrl(o.optString("thumbnailUrl"));
                item.setMediaUrl(o.optString("mediaUrl"));
                item.setTranscriptType(o.optString("transcriptType"));
                item.setTranscriptText(o.optString("transcriptText"));
                item.setTranscriptTitle(o.optString("transcriptTitle"));
                item.setTranscriptUrl(o.optString("transcriptUrl"));
                item.setViewerOption(o.optInt("viewerOption"));
                videos.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videos;
    }

    /**
     * Removes everything stored here.
     */
    public static void clearAll() {
        getPreferences(AppUtils.getContext()).edit().clear().apply();
    }
}
