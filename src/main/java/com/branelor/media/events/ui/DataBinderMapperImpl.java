/*
 * Builds bindings for the events fragment and the events list item. layoutIds maps each layout
 * resource id to a local code, 1 or 2. getDataBinder checks that the inflated root's tag equals
 * "layout/<name>_0" and then creates the matching binding class. getLayoutId reverses the mapping
 * through EventsUiTagMap, and collectDependencies lists the base adapters mapper and the events
 * provider mapper.
 */
package com.branelor.media.events.ui;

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
   * Codes start at 1 since SparseIntArray.get returns 0 for absent keys, and 0 then means the
   * layout is not one of these.
   */
  private static final int LAYOUT_EVENTSFRAGMENT = 1;

  private static final int LAYOUT_EVENTSLISTITEM = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static  {
    layoutIds.put(com.branelor.southeastky.R.layout.events_fragment, LAYOUT_EVENTSFRAGMENT);
    layoutIds.put(com.branelor.southeastky.R.layout.events_list_item, LAYOUT_EVENTSLISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.media.events.provider.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.events_list_item gives 2, which selects the list item case.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag throws RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EVENTSFRAGMENT: {
          if ("layout/events_fragment_0".equals(tag)) {
            return new eventsbinding.EventsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for events_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSLISTITEM: {
          // Only "layout/events_list_item_0" yields EventsListItemBinding; any other tag throws
          // IllegalArgumentException and shows the tag it received.
          if ("layout/events_list_item_0".equals(tag)) {
            return new app.events.databinding.EventsListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for events_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Layouts outside layoutIds return null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // Only the first root's tag is checked, and null is returned afterwards whether or not the tag
    // is present.
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = EventsUiTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  public static class EventsUiTagMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/events_fragment_0", com.branelor.southeastky.R.layout.events_fragment);
      tagToLayoutId.put("layout/events_list_item_0", com.branelor.southeastky.R.layout.events_list_item);
    }

  }
}
