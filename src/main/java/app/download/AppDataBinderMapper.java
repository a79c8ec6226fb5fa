/*
 * Maps data-binding layout ids and BR ids for this module while owning no layouts. The layout
 * lookup and tag map are empty, so its own lookups return null or 0. Actual bindings come from the
 * two mappers returned by collectDependencies.
 */
package app.download;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.LayoutDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This mapper has no layouts of its own, because internalLayoutIdLookup and LayoutIds are both
 * empty. Real bindings come from the mappers listed in collectDependencies.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Empty, so get() returns the SparseIntArray default of 0 for any id, and the tag checks in
     * both getDataBinder overloads are skipped.
     */
    private static final SparseIntArray internalLayoutIdLookup = new SparseIntArray(0);

    public AppDataBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two dependency mappers added below: the base adapters mapper and
        // LayoutDataBinderMapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new LayoutDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids other than 0 are absent from BrIds.keys, so SparseArray.get returns null for them.
        return BrIds.keys.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (internalLayoutIdLookup.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // A null or empty array skips the lookup; in every case the result is null.
        if (views != null && 0 < views.length) {
            int localizedLayoutId = internalLayoutIdLookup.get(layoutId);
            if (localizedLayoutId > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // LayoutIds.ids is empty, so a non-null tag also ends as 0.
        Integer tmpVal = LayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class BrIds {
        static final SparseArray<String> keys
                = new SparseArray<String>(2);

        static {
            // Only id 0 is registered, under the name _all.
            keys.put(0, "_all");
        }
    }

    private static class LayoutIds {
        static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
    }
}
