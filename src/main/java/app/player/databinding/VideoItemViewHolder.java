/*
 * Binding for the video row layout. The constructor looks up seven views in the given root once:
 * three text views and four image views. It keeps them in public final fields for the code that
 * fills a row.
 */
package app.player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deeniyat.HajUmrah.R;

/**
 * Binding of item_video, one row of the player's video list.
 */
public class VideoItemViewHolder extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final ImageView thumbnailView;
    public final ImageView playView;
    public final ImageView transcriptView;
    public final ImageView menuView;

    public VideoItemViewHolder(DataBindingComponent component, View root) {
        // Passes 0 observed fields, so nothing is watched; the row changes only when code sets
        // these views.
        super(component, root, 0);
        // Each lookup gives null if the root has no view with that id.
        titleView = root.findViewById(R.id.title_view);
        subtitleView = root.findViewById(R.id.subtitle_view);
        dateView = root.findViewById(R.id.date_view);
        thumbnailView = root.findViewById(R.id.thumbnail_view);
        playView = root.findViewById(R.id.play_view);
        transcriptView = root.findViewById(R.id.transcript_view);
        menuView = root.findViewById(R.id.menu_view);
    }
}
