package app.grid;

import androidx.databinding.ViewDataBinding;

/**
 * One row or cell of a {@link GridAdapter}: names its layout and binds its data into the binding
 * made from that layout.
 */
public abstract class GridItem<B extends ViewDataBinding> {

    public abstract void bind(B binding, int position);

    /** The layout id; it is also the view type, so items of one layout share view holders. */
    public abstract int getLayout();

    /**
     * Told by the span lookup how many columns the item takes at that position. Items that span
     * the whole row have nothing to adjust.
     */
    public void applySpan(int spanCount, int position) {
    }
}
