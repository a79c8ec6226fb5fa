/*
 * Binding for the progress dialog layout. The constructor looks up the title and message text
 * views in the given root once and keeps them in final fields; it passes 0 to the superclass as
 * its count of observed fields.
 */
package app.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deeniyat.HajUmrah.R;

/**
 * Binding of layout_progress_dialog.
 */
public class LayoutProgressDialogBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView messageText;

    public LayoutProgressDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById gives null when the root has no view with this id, so either field can be
        // null for a root inflated from another layout.
        titleText = root.findViewById(R.id.title_text);
        messageText = root.findViewById(R.id.message_text);
    }
}
