/*
 * Wraps a root folder path and hands out its transcripts subfolder, creating it on each call if it
 * is missing.
 */
package com.hashirlabs.mediaplayer.util;

import java.io.File;

/**
 * The player's files under a storage folder.
 */
public class AppStorage {

    private final File root;

    public AppStorage(String rootPath) {
        this.root = new File(rootPath);
    }

    public File getTranscriptDirectory() {
        File dir = new File(root, "transcripts");
        dir.mkdirs();
        return dir;
    }
}
