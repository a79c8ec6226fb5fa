// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding), which is not
// served: the base of the binding classes, holding the root view they were found in.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
