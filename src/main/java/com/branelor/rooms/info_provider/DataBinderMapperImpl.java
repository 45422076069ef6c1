/*
 * Declares a data binding mapper that binds no layouts itself and mainly passes five other mappers
 * to the framework through collectDependencies. Both getDataBinder overloads and getLayoutId
 * consult empty tables, so they return null or 0 for every input.
 */
package com.branelor.rooms.info_provider;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Unlike the classes provider mapper, this list leaves out the auth provider's mapper;
        // entries reach the caller in the order they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.api.DataBinderMapperImpl());
        result.add(new com.branelor.core.DataBinderMapperImpl());
        result.add(new com.branelor.core_ui.DataBinderMapperImpl());
        result.add(new com.branelor.theme.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // id stays 0 for every layoutId, so the view, even a null one, is never touched here.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The explicit null check returns 0 without a map lookup; sKeys is empty, so any non-null
        // tag also ends as 0.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding-variable names are registered here, so every localId maps to null.
        return null;
    }
}
