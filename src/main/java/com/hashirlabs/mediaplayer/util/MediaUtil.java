/*
 * Builds, once per process, a download cache in the media folder of app storage, a download
 * manager that fills it over HTTP, and a cache-reading data source factory, and exposes them
 * through a DownloadTracker. getInstance is synchronized and keeps the application context, so all
 * callers share one cache and one manager whatever context they pass.
 */
package com.hashirlabs.mediaplayer.util;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.hashirlabs.common.util.AppUtils;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * Holds the one media cache of the app, and the download manager that fills it.
 */
public class MediaUtil {

    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static MediaUtil instance;

    private final Context context;
    private final DownloadTracker downloadTracker;

    private MediaUtil(Context context) {
        // Always the application context, as getInstance passes it; also used to build renderer
        // factories.
        this.context = context;
        // One database provider is shared by the cache index and the download manager's index.
        StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(context);
        // Downloads stay until deleted, so nothing is evicted.
        SimpleCache cache = new SimpleCache(new File(AppUtils.getStorageDir(), "media"),
                new NoOpCacheEvictor(), databaseProvider);
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        // Downloads run on a pool of two worker threads.
        DownloadManager downloadManager = new DownloadManager(context, databaseProvider, cache,
                httpDataSourceFactory, Executors.newFixedThreadPool(2));
        // A new manager holds its downloads paused until told to go on.
        downloadManager.resumeDownloads();
        // Reads from the cache first and from HTTP on a miss; with a null write sink, missed data
        // is streamed without being written to the cache, so only the download manager fills it.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
                .setCacheWriteDataSinkFactory(null);
        downloadTracker = new DownloadTracker(downloadManager, cacheDataSourceFactory);
    }

    public static synchronized MediaUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so a passed activity is
            // not held by the singleton.
            instance = new MediaUtil(context.getApplicationContext());
        }
        return instance;
    }

    public DownloadTracker getDownloadTracker() {
        return downloadTracker;
    }

    public RenderersFactory createMediaOptions(boolean preferExtensionRenderer) {
        // true prefers extension renderers over the built-in ones; false turns them on but keeps
        // the built-in ones first.
        return new DefaultRenderersFactory(context).setExtensionRendererMode(preferExtensionRenderer
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }
}
