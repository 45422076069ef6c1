/*
 * Binds the classwork list screen and its assessment and assignment rows by pairing a layout
 * resource id with the tag on the inflated root view. A layout id first goes through layoutIds to
 * an index from 1 to 3. getDataBinder then requires the exact tag "layout/<name>_0" for that index
 * before it creates the binding. getLayoutId uses TagLookup to map such a tag back to its layout
 * id. Both lookup tables are static and filled once when the class loads, and collectDependencies
 * returns fifteen further mappers.
 */
package com.branelor.classwork.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.ui.binding.AssessmentItemBindingImpl;
import app.ui.binding.AssignmentItemBindingImpl;
import classworkbinding.ClassworkListFragmentBindingImpl;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The index order is 1 for the assessment item, 2 for the assignment item and 3 for the list
     * fragment; SparseIntArray.get returns 0 for any other id.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.assessment_list_item, 1);
        layoutIds.put(R.layout.assignment_list_item, 2);
        layoutIds.put(R.layout.classwork_list_fragment, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call; the initial capacity of 15 equals the number of mappers
        // added below, in this order.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(15);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.branelor.app.submit_assignment.DataBinderMapperImpl());
        mappers.add(new com.branelor.assignments_list.provider.DataBinderMapperImpl());
        mappers.add(new com.branelor.attachments.DataBinderMapperImpl());
        mappers.add(new com.branelor.auth.provider.DataBinderMapperImpl());
        mappers.add(new com.branelor.badges.DataBinderMapperImpl());
        mappers.add(new com.branelor.core.DataBinderMapperImpl());
        mappers.add(new com.branelor.core_ui.DataBinderMapperImpl());
        mappers.add(new com.branelor.rooms.assessments.graded_view.DataBinderMapperImpl());
        mappers.add(new com.branelor.rooms.assessments.provider.DataBinderMapperImpl());
        mappers.add(new com.branelor.rooms.assessments.submit_view.DataBinderMapperImpl());
        mappers.add(new com.branelor.rooms.classes_provider.DataBinderMapperImpl());
        mappers.add(new com.branelor.rooms.streams.provider.DataBinderMapperImpl());
        mappers.add(new com.branelor.submit_assignment_provider.DataBinderMapperImpl());
        mappers.add(new com.branelor.theme.DataBinderMapperImpl());
        return mappers;
    }

    public static class TagLookup {
        /**
         * The reverse of layoutIds: keys are the root tags the binder expects and values are the
         * layout ids, so the two tables must list the same three layouts.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(3);

        static {
            tagToLayoutId.put("layout/assessment_list_item_0", R.layout.assessment_list_item);
            tagToLayoutId.put("layout/assignment_list_item_0", R.layout.assignment_list_item);
            tagToLayoutId.put("layout/classwork_list_fragment_0", R.layout.classwork_list_fragment);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int index = layoutIds.get(layoutId);
        // Index 0 means the layout id is not in layoutIds, so null is returned without touching
        // the view's tag.
        if (index <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A missing tag on a known layout is treated as an error, not as a miss.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (index == 1) {
            if ("layout/assessment_list_item_0".equals(tag)) {
                return new AssessmentItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for assessment_list_item is invalid. Received: ", tag));
        } else if (index == 2) {
            if ("layout/assignment_list_item_0".equals(tag)) {
                return new AssignmentItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for assignment_list_item is invalid. Received: ", tag));
        } else if (index != 3) {
            return null;
        } else {
            if ("layout/classwork_list_fragment_0".equals(tag)) {
                return new ClassworkListFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(g_2.a("The tag for classwork_list_fragment is invalid. Received: ", tag));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Nothing in this class binds several root views. The array form returns null unless the
        // first view of a non-empty array for a known layout lacks a tag, in which case it throws.
        if (!(views == null || views.length == 0) && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // Null and unlisted tags give 0; "layout/classwork_list_fragment_0" gives
        // R.layout.classwork_list_fragment.
        if (tag == null || (layoutId = TagLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR id is translated; each one returns null.
        return null;
    }
}
