/*
 * Binds one VideoItem into a grid cell and wires its three actions. The play button hands the item
 * to the hosting VideoPlayerActivity. The transcript button either shows UNICODE text in a help
 * dialog or downloads a PDF transcript into the storage's transcript directory and opens it in the
 * reader. The menu button offers download or delete of the media, depending on whether the
 * DownloadTracker already has it. Transcript downloads go through DownloadUtil's progress
 * listener, whose completion callback opens the file.
 */
package app.player.adapter;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.download.DownloadCallback;
import app.download.DownloadUtil;
import app.grid.GridItem;
import app.player.databinding.VideoItemViewHolder;
import app.player.model.VideoItem;
import app.reader.config.ReaderSettings;
import app.core.unicode.util.HelpDialogBuilder;

import com.bumptech.glide.Glide;
import com.deeniyat.HajUmrah.R;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.hashirlabs.common.util.AppUtils;
import com.hashirlabs.mediaplayer.ui.VideoPlayerActivity;
import com.hashirlabs.mediaplayer.util.AppStorage;
import com.hashirlabs.mediaplayer.util.DownloadTracker;
import com.hashirlabs.mediaplayer.util.MediaUtil;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;

public class VideoAdapter extends GridItem<VideoItemViewHolder> {

    private static final DecimalFormat percentFormat = new DecimalFormat("00.00");
    /**
     * The single item this adapter shows; every listener set in bind reads from it.
     */
    private VideoItem item;
    VideoPlayerActivity activity;
    private AppStorage storage;
    /**
     * Preference key whose stored value selects the reader's reading mode.
     */
    String readingModePrefKey = "pref_reading_mode";
    private DownloadTracker mediaManager;

    public VideoAdapter(VideoPlayerActivity activity, VideoItem item, AppStorage storage) {
        this.activity = activity;
        this.item = item;
        this.storage = storage;
        // Tracker for media downloads, used by the popup menu to choose which item is visible and
        // to start or delete downloads.
        mediaManager = MediaUtil.getInstance(activity).getDownloadTracker();
    }

    private void openInReader(File file) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Falls back to the page-slide mode's value when the preference was never set.
        String readMode = prefs.getString(readingModePrefKey, ReaderSettings.ReadingMode.READING_MODE_PAGE_SLIDE.getValue());
        ReaderSettings settings = ReaderSettings.create(activity);
        settings.setTitle(item.getTranscriptTitle());
        settings.setFilePath(file.getPath());
        settings.setReadingMode(ReaderSettings.ReadingMode.fromValue(readMode));
        settings.setPosition(ReaderSettings.Position.POSITION_TOOLBAR);
        settings.setViewerOption(item.getViewerOption());
        // prepare() is called before start(), after all the settings above are in place.
        settings.prepare();
        settings.start();
    }

    @Override
    public void bind(@NonNull final VideoItemViewHolder holder, int position) {
        holder.titleView.setText(item.getTitle());
        holder.subtitleView.setText(item.getSubtitle());
        holder.dateView.setText(item.getDate());
        Glide.with(activity).load(item.getThumbnailUrl()).into(holder.thumbnailView);
        holder.playView.setOnClickListener(view -> {

            activity.playVideo(item);
        });

        final String transcriptType = item.getTranscriptType();
        // An empty or null transcript type hides the transcript button; any type other than
        // UNICODE or PDF shows it, but its click does nothing.
        if (!TextUtils.isEmpty(transcriptType)) {
            holder.transcriptView.setVisibility(View.VISIBLE);
            holder.transcriptView.setOnClickListener(view -> {

                if (transcriptType.equals("UNICODE")) {
                    HelpDialogBuilder dialogBuilder = HelpDialogBuilder.from(activity);
                    dialogBuilder.setText(item.getTranscriptText());
                    dialogBuilder.setTitle(item.getTranscriptTitle());
                    dialogBuilder.setPosition(HelpDialogBuilder.DialogPosition.POSITION_TOOLBAR);
                    dialogBuilder.setViewerOption(item.getViewerOption());
                    dialogBuilder.show();

                } else if (transcriptType.equals("PDF")) {

                    // The local name comes from AppUtils.getFileName applied to the transcript
                    // URL, and the file sits in the storage's transcript directory.
                    File out = new File(storage.getTranscriptDirectory(), AppUtils.getFileName(item.getTranscriptUrl()));
                    // uriStr ends up percent-encoded; for example, a space in the URL becomes %20
                    // in either branch.
                    String uriStr;
                    try {
                        //Encode special chars in the url
                        uriStr = new URI(null, null, item.getTranscriptUrl(), null).toASCIIString();
                    } catch (URISyntaxException e) {
                        //If encoding fails, only replace spaces with %20
                        uriStr = item.getTranscriptUrl().replace(" ", "%20");
                    }
                    // The task is built from the encoded URL and the target directory and name; a
                    // 30 ms minimum interval limits how often progress callbacks arrive.
                    final DownloadTask task = new DownloadTask.Builder(uriStr, out.getParent(), out.getName())
                            .setMinIntervalMillisCallbackProcess(30)
                            .build();

                    final StatusUtil.Status status = StatusUtil.getStatus(task);
                    // The file is opened straight away only if it exists and OkDownload reports
                    // the task completed; a partial or missing file goes to the download branch.
                    if (out.exists() && status.equals(StatusUtil.Status.COMPLETED)) {
                        openInReader(out);
                    } else {
                        String title =  "Downloading Transcript";
                        // showDialog is true, so the arc progress dialog appears; only onCompleted
                        // acts, while errors and cancels rely on the listener's own toasts.
                        DownloadListener listener = DownloadUtil.createProgressDialog(activity,
                                title, true, new DownloadCallback() {
                                    @Override
                                    public void onCompleted(int taskId) {
                                        //Open the pdf file to read in reader activity
                                        openInReader(out);
                                    }

                                    @Override
                                    public void onError(int taskId) {
                                    }

                                    @Override
                                    public void onCanceled(int taskId) {
                                    }

                                    @Override
                                    public void progress(DownloadTask task, long currentOffset, long totalLength) {

                                    }
                                });
                        // A download already running for this task is cancelled through the
                        // dispatcher by id before the task is enqueued again with the new
                        // listener.
                        if (status.equals(StatusUtil.Status.RUNNING)) {
                            OkDownload.with().downloadDispatcher().cancel(task.getId());
                        }
                        task.enqueue(listener);
                    }
                }

            });
        } else {
            holder.transcriptView.setVisibility(View.GONE);
        }

        holder.menuView.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(activity, holder.menuView);
            //Inflating the Popup using xml file
            popup.getMenuInflater().inflate(R.menu.video_popup_menu, popup.getMenu());
            // Exactly one of Download and Delete is shown, chosen by whether the tracker reports
            // the media URI as downloaded.
            MenuItem download = popup.getMenu().findItem(R.id.media_download);
            MenuItem delete = popup.getMenu().findItem(R.id.media_delete);
            //check if file is already downloaded
            if (mediaManager.isDownloaded(Uri.parse(item.getMediaUrl()))) {
                download.setVisible(false);
                delete.setVisible(true);
            } else {
                download.setVisible(true);
                delete.setVisible(false);
            }
            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(menuItem -> {
                //set the video option
                RenderersFactory mediaOptions = MediaUtil.getInstance(activity).createMediaOptions(true);
                // The renderers factory is created on every click, before the id is checked, and
                // passed to both start and delete.
                int id = menuItem.getItemId();
                if (id == R.id.media_download) {
                    // Only the download path checks connectivity; without an active network it
                    // shows a toast and starts nothing.
                    if (DownloadUtil.isNetworkAvailable()) {
                        mediaManager.startDownload(activity.getSupportFragmentManager(), item.getTitle(), Uri.parse(item.getMediaUrl()), "", mediaOptions);

                    } else {
                        Toast.makeText(activity, "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
                    }
                } else if (id==R.id.media_delete) {
                    // Delete runs only after the user confirms with Yes; No just closes the
                    // dialog.
                    new MaterialAlertDialogBuilder(activity)
                            .setMessage(R.string.delete_video_file)
                            .setPositiveButton("Yes", (dialog, which) -> {
                                mediaManager.deleteDownload(activity.getSupportFragmentManager(), item.getTitle(), Uri.parse(item.getMediaUrl()), "", mediaOptions);
                                Toast.makeText(activity, "Media deleted Successfully", Toast.LENGTH_LONG).show();
                            })
                            .setNegativeButton("No",null)
                            .show();
                }
                // Returning true marks the click as handled for every menu item.
                return true;
            });

            popup.show(); //showing popup menu
        });
    }

    @Override
    public int getLayout() {
        return R.layout.item_video;
    }

}
