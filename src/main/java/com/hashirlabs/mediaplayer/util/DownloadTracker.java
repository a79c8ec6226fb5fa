package com.hashirlabs.mediaplayer.util;

import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

/**
 * Downloads media into the cache and tells which media is there. A download is known by its
 * media URI. The media is progressive, so the whole file is downloaded and the fragment manager,
 * extension and renderers factory the callers pass are not needed to choose tracks.
 */
public class DownloadTracker {

    private final DownloadManager downloadManager;
    private final DataSource.Factory cacheDataSourceFactory;

    DownloadTracker(DownloadManager downloadManager, DataSource.Factory cacheDataSourceFactory) {
        this.downloadManager = downloadManager;
        this.cacheDataSourceFactory = cacheDataSourceFactory;
    }

    public boolean isDownloaded(Uri uri) {
        try {
            Download download = downloadManager.getDownloadIndex().getDownload(uri.toString());
            return download != null && download.state == Download.STATE_COMPLETED;
        } catch (IOException e) {
            return false;
        }
    }

    public void startDownload(FragmentManager fragmentManager, String title, Uri uri,
                              String extension, RenderersFactory renderersFactory) {
        DownloadRequest request = new DownloadRequest.Builder(uri.toString(), uri).build();
        downloadManager.addDownload(request);
    }

    public void deleteDownload(FragmentManager fragmentManager, String title, Uri uri,
                               String extension, RenderersFactory renderersFactory) {
        downloadManager.removeDownload(uri.toString());
    }

    /** Reads media from the cache, where downloads are kept. */
    public DataSource.Factory getCacheDataSourceFactory() {
        return cacheDataSourceFactory;
    }
}
