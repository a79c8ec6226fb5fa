/*
 * Gives every grid position the full span count, so each item takes a whole row, after letting the
 * item at that position record the span count and its own position.
 */
package app.grid;

import androidx.recyclerview.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final GridAdapter adapter;

    GridSpanSizeLookup(final GridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(final int position) {
        try {
            final GridItem gridItem = adapter.getItem(position);
            final int spanCount = adapter.spanCount;
            gridItem.applySpan(spanCount, position);
            return spanCount;
        } catch (final IndexOutOfBoundsException ignored) {
        }
        // Positions outside the adapter's list still get the full span count.
        return adapter.spanCount;
    }
}
