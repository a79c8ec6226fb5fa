/*
 * Picks the binding class for a layout id: getDataBinder checks the id against the progress dialog
 * layout and the video row layout, and builds the matching binding over the given root view,
 * passing the component through.
 */
package app.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.databinding.LayoutProgressDialogBinding;
import app.player.databinding.VideoItemViewHolder;

import com.deeniyat.HajUmrah.R;

/**
 * Gives the binding classes of the progress dialog and video row layouts.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.layout_progress_dialog) {
            return new LayoutProgressDialogBinding(component, view);
        }
        if (layoutId == R.layout.item_video) {
            return new VideoItemViewHolder(component, view);
        }
        // Any other layout id gives null, so no binding is made for it here.
        return null;
    }
}
