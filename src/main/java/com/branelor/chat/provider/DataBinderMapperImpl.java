/*
 * Maps the three chat layout resource ids, and the tags on their root views, to binding objects.
 * layoutIds turns a layout id into a small index. getDataBinder then checks the root view's tag
 * against the expected "layout/<name>_0" string before it builds the matching binding. TagLookup
 * gives the reverse path from tag string to layout id for getLayoutId. Both tables are filled once
 * in static initializers and only read afterwards, and collectDependencies returns six other
 * mappers.
 */
package com.branelor.chat.provider;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the indexes 1 to 3 used by the switch in
     * getDataBinder; an absent key reads back as 0 from SparseIntArray.get, and both binder
     * methods treat that as a layout this class does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(com.branelor.southeastky.R.layout.messages_list_fragment, 1);
        layoutIds.put(com.branelor.southeastky.R.layout.messages_list_group_item, 2);
        layoutIds.put(com.branelor.southeastky.R.layout.messages_list_item, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on every call, holding six mappers in the order added; the capacity of
        // 6 matches that count.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(6);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.branelor.api.DataBinderMapperImpl());
        mappers.add(new com.branelor.auth.provider.DataBinderMapperImpl());
        mappers.add(new com.branelor.core.DataBinderMapperImpl());
        mappers.add(new com.branelor.rooms.classes_provider.DataBinderMapperImpl());
        mappers.add(new com.branelor.rooms.info_provider.DataBinderMapperImpl());
        return mappers;
    }

    public static class TagLookup {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(3);

        static {
            tagToLayoutId.put("layout/messages_list_fragment_0", com.branelor.southeastky.R.layout.messages_list_fragment);
            tagToLayoutId.put("layout/messages_list_group_item_0", com.branelor.southeastky.R.layout.messages_list_group_item);
            tagToLayoutId.put("layout/messages_list_item_0", com.branelor.southeastky.R.layout.messages_list_item);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown layout ids give index 0, so null is returned without reading the view's tag.
        int index = layoutIds.get(layoutId);
        if (index <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root has no tag is an error rather than a miss, and it fails before
        // any binding is built.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For layoutId messages_list_item the index is 3, and only the exact tag
        // "layout/messages_list_item_0" yields a MessagesListItemBinding; any other tag breaks out
        // of the switch to the exception below.
        switch (index) {
            case 1:
                if ("layout/messages_list_fragment_0".equals(tag)) {
                    return new app.databinding5.BaseChatBinding(bindingComponent, view);
                }
                break;
            case 2:
                if ("layout/messages_list_group_item_0".equals(tag)) {
                    return new app.databinding5.BaseConversationItemBinding(bindingComponent, view);
                }
                break;
            case 3:
                if ("layout/messages_list_item_0".equals(tag)) {
                    return new app.databinding.MessagesListItemBinding(bindingComponent, view);
                }
                break;
        }
        // The message names the layout by its resource entry name, which needs view.getResources()
        // to resolve layoutId.
        throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Nothing here binds several root views, so this returns null in every case except one: a
        // non-empty array for a known layout whose first view has no tag throws.
        if (!(views == null || views.length == 0) && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // Null and unknown tags both map to 0; for example "layout/messages_list_fragment_0"
        // returns R.layout.messages_list_fragment.
        if (tag == null || (layoutId = TagLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR id is translated here; every id gives null.
        return null;
    }
}
