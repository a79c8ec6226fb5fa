/*
 * Turns OkDownload events for one task into UI feedback and DownloadCallback calls. infoReady
 * records the total length. Each progress call updates an arc and a text in megabytes when
 * showDialog is set, and forwards the offset to the callback. taskEnd dismisses the dialog, shows
 * a toast and maps the end cause to onCompleted, onCanceled or onError. The dialog wrapping the
 * given view is created on the first taskStart or progress call and reused after that.
 */
package app.download;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4;
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist;

import java.util.List;
import java.util.Map;

/**
 * <p>The listener class to trace download progress and inform the user</p>
 */
final class DownloadProgressListener extends DownloadListener4 {


    /**
     * Null until the first showBackgroundDialog call with showDialog set; it is never reset, so
     * the dialog is built at most once per listener.
     */
    AlertDialog backgroundDialog;
    final TextView progressText;
    final ArcProgress progressView;
    final Context context;
    final DownloadCallback callback;
    final View view;
    final boolean showDialog;

    /**
     * Filled by infoReady, which runs before progress, and used as the denominator for the
     * percentage.
     */
    long totalLength;

    DownloadProgressListener(boolean showDialog,
                             Context context,
                             View view,
                             TextView progressText,
                             ArcProgress progressView,
                             DownloadCallback callback) {
        this.showDialog = showDialog;
        this.context = context;
        this.view = view;
        this.progressText = progressText;
        this.progressView = progressView;
        this.callback = callback;
    }

    private void showBackgroundDialog(DownloadTask task) {
        if (showDialog) {
            // taskStart and every progress call land here, so this null check keeps a single
            // dialog. Either button closes it, and it is not shown again because the field stays
            // set.
            if (backgroundDialog == null) {
                backgroundDialog = new MaterialAlertDialogBuilder(context)
                        .setView(view)
                        .setPositiveButton("Download in Background",
                                (dialog, which) ->
                                        Toast.makeText(context,
                                                "Downloading in background",
                                                Toast.LENGTH_LONG)
                                                .show())
                        .setNegativeButton("Cancel",
                                (dialog, which) -> task.cancel())
                        .setCancelable(false).show();
            }
        }
    }

    @Override
    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info) {

    }

    @Override
    public void connectEnd(@NonNull DownloadTask task,
                           int blockIndex,
                           int responseCode,
                           @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void connectStart(@NonNull DownloadTask task,
                             int blockIndex,
                             @NonNull Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void infoReady(DownloadTask task,
                          @NonNull BreakpointInfo info,
                          boolean fromBreakpoint,
                          @NonNull Listener4Assist.Listener4Model model) {
        totalLength = info.getTotalLength();
    }

    @Override
    public void progress(DownloadTask task, long currentOffset) {
        Log.d("ok downlader", "progress");
        if (showDialog) {
            // decimalFormat uses the pattern 00.00 with English digits, so 5,242,880 bytes gives
            // 5.0 MB and prints as 05.00.
            progressText.setText("Downloaded\n" + DownloadUtil.decimalFormat.format(currentOffset / (1024d * 1024d)) +
                    " of " +
                    DownloadUtil.decimalFormat.format(totalLength / (1024d * 1024d)) + " MB");
            // For example, 5 MB done of 20 MB total gives 5 * 100 / 20 = 25.
            int progress = (int) (currentOffset * 100d / totalLength);
            progressView.setProgress(progress);
            showBackgroundDialog(task);
        }
        // Forwarded even when showDialog is false, so callers can track progress without the
        // dialog.
        callback.progress(task, currentOffset,totalLength);
    }

    @Override
    public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset) {

    }

    @Override
    public void taskEnd(DownloadTask task,
                        EndCause cause,
                        @Nullable Exception realCause,
                        @NonNull Listener4Assist.Listener4Model model) {
        Log.d("ok downlader", "taskEnd");
        if (showDialog) {
            // isShowing covers the case where a button has already closed the dialog.
            if (backgroundDialog != null && backgroundDialog.isShowing()) {
                backgroundDialog.dismiss();
            }
        }
        // Only COMPLETED, CANCELED, ERROR and PRE_ALLOCATE_FAILED reach the callback; the two busy
        // causes only show a toast, and other causes are only logged.
        switch (cause) {
            case COMPLETED:
                Toast.makeText(context, "Downloaded Successfully",
                        Toast.LENGTH_SHORT).show();
                callback.onCompleted(task.getId());
                break;
            case CANCELED:
                // The Cancel button in the background dialog calls task.cancel(), which ends up
                // here, with no toast.
                callback.onCanceled(task.getId());
                break;
            case ERROR:
            case PRE_ALLOCATE_FAILED:
                Toast.makeText(context,
                        "Error occured while downloading, please try again later",
                        Toast.LENGTH_SHORT).show();
                callback.onError(task.getId());
                break;
            case FILE_BUSY:
            case SAME_TASK_BUSY:
                Toast.makeText(context,
                        "The file download is already in progress",
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                Log.d("DownloadListener3", "Don't support " + cause);
        }
        if (realCause != null) {
            realCause.printStackTrace();
        }
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        Log.d("ok downlader", "taskStart");
        // showBackgroundDialog checks showDialog itself, so no guard is needed here.
        showBackgroundDialog(task);
    }
}
