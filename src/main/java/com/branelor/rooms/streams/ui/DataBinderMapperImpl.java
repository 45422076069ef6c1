/*
 * Builds the binding for the four stream layouts from a layout id and its inflated root view.
 * layoutIds maps each R.layout id to a local index from 1 to 4. getDataBinder checks the root's
 * tag against that layout's tag string and builds the matching binding class. TagLookup maps tag
 * strings back to layout ids for getLayoutId. An id outside the table returns null, which leaves
 * it to the five mappers that collectDependencies adds, the streams provider and theme mappers
 * among them.
 */
package com.branelor.rooms.streams.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.classes.databinding.AssessmentDetailBindingImpl;
import app.classes.databinding.AssessmentItemBindingImpl;
import app.classes.databinding.AttachmentItemBindingImpl;
import app.classes.databinding.ClassesFragmentBinding;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Binder mapper of the stream module: the stream screen and its announcement, assessment and assignment posts. */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        // The index picks the switch case in getDataBinder. Index 1 builds
        // AttachmentItemBindingImpl, 2 builds AssessmentItemBindingImpl, 3 builds
        // AssessmentDetailBindingImpl, and 4 builds ClassesFragmentBinding.
        layoutIds.put(R.layout.announcement_stream_list_item, 1);
        layoutIds.put(R.layout.assessment_stream_list_item, 2);
        layoutIds.put(R.layout.assignment_stream_list_item, 3);
        layoutIds.put(R.layout.streams_fragment, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(5);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.branelor.attachments.DataBinderMapperImpl());
        mappers.add(new com.branelor.core_ui.DataBinderMapperImpl());
        mappers.add(new com.branelor.rooms.streams.provider.DataBinderMapperImpl());
        mappers.add(new com.branelor.theme.DataBinderMapperImpl());
        return mappers;
    }

    public static class TagLookup {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(4);

        static {
            tagToLayoutId.put("layout/announcement_stream_list_item_0", R.layout.announcement_stream_list_item);
            tagToLayoutId.put("layout/assessment_stream_list_item_0", R.layout.assessment_stream_list_item);
            tagToLayoutId.put("layout/assignment_stream_list_item_0", R.layout.assignment_stream_list_item);
            tagToLayoutId.put("layout/streams_fragment_0", R.layout.streams_fragment);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int index = layoutIds.get(layoutId);
        // get returns 0 for an id that is not in layoutIds. The early null return lets another
        // mapper handle it.
        if (index <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (index) {
            case 1:
                if ("layout/announcement_stream_list_item_0".equals(tag)) {
                    return new AttachmentItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for announcement_stream_list_item is invalid. Received: ", tag));
            case 2:
                if ("layout/assessment_stream_list_item_0".equals(tag)) {
                    return new AssessmentItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for assessment_stream_list_item is invalid. Received: ", tag));
            case 3:
                if ("layout/assignment_stream_list_item_0".equals(tag)) {
                    return new AssessmentDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for assignment_stream_list_item is invalid. Received: ", tag));
            // The default case covers index 4, the only value left, because layoutIds holds just 1
            // to 4 and any value of 0 or less has already returned.
            default:
                if ("layout/streams_fragment_0".equals(tag)) {
                    return new ClassesFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for streams_fragment is invalid. Received: ", tag));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and only when the array is non-empty and the id is
        // in layoutIds. No binding is built, so the result is null unless that check throws.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The assignment inside the condition runs the lookup only for a non-null tag. A null tag
        // or an unmapped tag returns 0. Example: layout/streams_fragment_0 returns
        // R.layout.streams_fragment.
        if (tag == null || (layoutId = TagLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
