/*
 * Acts as the data-binding mapper for a module whose two lookup tables are both created empty, so
 * its binder and tag lookups answer null or 0 unless entries are added. Its real work is
 * collectDependencies, which hands back two more mappers to consult.
 */
package com.branelor.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, with the base adapters mapper placed before the core
        // module's mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps a layout resource id to a local case number. It starts empty, and SparseIntArray.get
     * returns 0 for a missing key, which the binders below read as a layout they do not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = DataBinderMapperImpl.LayoutTags.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    public static class LayoutTags {
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(0);
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
