/*
 * Maps two layouts of this module to their generated binding classes for the data binding
 * framework. A layout resource id is first turned into a small local id through layoutIds, the
 * root view's tag is then checked against the one expected string, and only then is the binding
 * constructed. getLayoutId runs the reverse path, from a tag string back to the resource id,
 * through InnerLayoutIdLookup. The local ids 1 and 2, the switch cases and the sKeys entries must
 * be changed together when a layout is added.
 */
package com.branelor.rooms.class_info.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.teachers.databinding.ListItemBindingImpl;
import app.teachers.databinding.TeachersDetailBindingImpl;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        // Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, which
        // getDataBinder treats as a layout this class does not handle.
        layoutIds.put(R.layout.class_info_fragment, 1);
        layoutIds.put(R.layout.teacher_list_item, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns six further mappers, built fresh on each call, for the framework to consult
        // alongside this one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.DataBinderMapperImpl());
        result.add(new com.branelor.core_ui.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.class_info.provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.classes_provider.DataBinderMapperImpl());
        result.add(new com.branelor.theme.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.teacher_list_item gives id 2; a view tagged
        // "layout/teacher_list_item_0" then yields a ListItemBindingImpl, while any other non-null
        // tag throws IllegalArgumentException.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(id) {
                    case 1: {
                        if ("layout/class_info_fragment_0".equals(tag)) {
                            return new TeachersDetailBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(g_2.a("The tag for class_info_fragment is invalid. Received: ", tag));
                    }
                    case 2: {
                        if ("layout/teacher_list_item_0".equals(tag)) {
                            return new ListItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(g_2.a("The tag for teacher_list_item is invalid. Received: ", tag));
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup; otherwise only the first view's
        // tag is checked, and every call that does not throw returns null.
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
        if(tag == null) {
            return 0;
        }
        // Unknown tags and null both give 0, so callers cannot tell them apart.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/class_info_fragment_0", R.layout.class_info_fragment);
            sKeys.put("layout/teacher_list_item_0", R.layout.teacher_list_item);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
