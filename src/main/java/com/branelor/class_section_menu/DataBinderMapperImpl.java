/*
 * Resolves the two class section menu layouts to their bindings, using a layout id and the tag on
 * the root view. layoutIds turns the layout id into index 1 or 2. getDataBinder checks the tag and
 * builds a MenuBinding or an ItemBadgeBindingImpl. TagLookup lets getLayoutId turn a tag string
 * back into a layout id. Both tables are filled in static initializers, and collectDependencies
 * lists seven other mappers.
 */
package com.branelor.class_section_menu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.binding5.ItemBadgeBindingImpl;
import app.binding5.MenuBinding;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Index 1 is the fragment layout and 2 the item layout; any other id reads back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.class_section_menu_fragment, 1);
        layoutIds.put(R.layout.class_section_menu_item, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list of seven mappers is built on each call, in the order added.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(7);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.branelor.api.DataBinderMapperImpl());
        mappers.add(new com.branelor.badges.DataBinderMapperImpl());
        mappers.add(new com.branelor.core.DataBinderMapperImpl());
        mappers.add(new com.branelor.core_ui.DataBinderMapperImpl());
        mappers.add(new com.branelor.rooms.classes_provider.DataBinderMapperImpl());
        mappers.add(new com.branelor.theme.DataBinderMapperImpl());
        return mappers;
    }

    public static class TagLookup {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(2);

        static {
            tagToLayoutId.put("layout/class_section_menu_fragment_0", R.layout.class_section_menu_fragment);
            tagToLayoutId.put("layout/class_section_menu_item_0", R.layout.class_section_menu_item);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int index = layoutIds.get(layoutId);
        // Ids this class does not hold give 0 here and return null before the tag is read.
        if (index <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (index != 1) {
            if (index != 2) {
                return null;
            }
            if ("layout/class_section_menu_item_0".equals(tag)) {
                return new ItemBadgeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for class_section_menu_item is invalid. Received: ", tag));
        } else if ("layout/class_section_menu_fragment_0".equals(tag)) {
            return new MenuBinding(bindingComponent, view);
        } else {
            throw new IllegalArgumentException(g_2.a("The tag for class_section_menu_fragment is invalid. Received: ", tag));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null in every case but one: a non-empty array for a known layout whose first
        // view has no tag throws.
        if (!(views == null || views.length == 0) && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // Example: "layout/class_section_menu_item_0" returns R.layout.class_section_menu_item,
        // while null or unknown tags return 0.
        if (tag == null || (layoutId = TagLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Every BR id maps to null here.
        return null;
    }
}
