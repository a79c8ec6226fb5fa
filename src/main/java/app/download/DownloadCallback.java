package app.download;

import com.liulishuo.okdownload.DownloadTask;

/**
 * Called from DownloadProgressListener. FILE_BUSY and SAME_TASK_BUSY end a task without calling
 * any of the end methods here.
 */
public interface DownloadCallback {
    /**
     * The file download is completed
     */
    void onCompleted(int taskId);

    /**
     * Unexpected error occured
     */
    void onError(int taskId);

    /**
     * The download task is canceld by the user
     */
    void onCanceled(int taskId);
    /**
     * Reports the download progress
     */
    void progress(DownloadTask task, long currentOffset, long totalLength);
}
