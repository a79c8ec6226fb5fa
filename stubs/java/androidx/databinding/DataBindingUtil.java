// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding), which is not
// served: inflates a layout and returns its binding from the app's mapper (DataBinderMapperImpl,
// the app's own glue).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        return (T) mapper.getDataBinder(null, root, layoutId);
    }
}
