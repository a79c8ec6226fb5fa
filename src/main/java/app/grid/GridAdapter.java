/*
 * Shows GridItems in the order they were added. Each item's layout id is also its view type, so
 * onCreateViewHolder inflates that layout through DataBindingUtil and onBindViewHolder hands the
 * binding back to the item. The span lookup is built over this adapter so that it can read
 * spanCount and the items.
 */
package app.grid;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of {@link GridItem}s. Each item's layout is its view type; the
 * view holder keeps the binding inflated for it.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.BindingHolder> {

    /**
     * Number of grid columns. It is package-private so the span lookup created with this adapter
     * can read it.
     */
    final int spanCount;
    private final List<GridItem> items = new ArrayList<>();

    public GridAdapter(int spanCount) {
        this.spanCount = spanCount;
    }

    public void addItem(GridItem item) {
        items.add(item);
        // Only the new last position is reported, so the list inserts one row instead of rebinding
        // all of them.
        notifyItemInserted(items.size() - 1);
    }

    public GridItem getItem(int position) {
        return items.get(position);
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridSpanSizeLookup(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Items with the same layout share view holders; a recycled holder always carries a
        // binding of that layout.
        return items.get(position).getLayout();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is a layout id, and DataBindingUtil maps it to its binding class through
        // the data binding mappers.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new BindingHolder(binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        // GridItem is used raw here, hence the unchecked warning; the binding was inflated from
        // this item's own layout, so it matches the type the item expects.
        items.get(position).bind(holder.binding, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding made at creation so that binding a row never has to look it up again.
     */
    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
