/*
 * Builds the binding for the single messages list layout. getDataBinder maps
 * R.layout.messages_list_fragment to index 1 through layoutIds. It then checks that the root view
 * carries the tag layout/messages_list_fragment_0 and returns a BaseChatBinding. TagLookup gives
 * getLayoutId the reverse map from that tag to the layout id. Any other id or tag gives null or 0,
 * so another mapper, such as the base adapters mapper from collectDependencies, can handle it.
 */
package com.branelor.rooms.messages.list.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.databinding5.BaseChatBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Local index of each layout handled by this mapper
  private static final int LAYOUT_MESSAGESLISTFRAGMENT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.messages_list_fragment, LAYOUT_MESSAGESLISTFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An id that is not in layoutIds reads as 0 and falls through to the null return.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_MESSAGESLISTFRAGMENT: {
          // A tagged view with any other tag throws an IllegalArgumentException that quotes the
          // received tag.
          if ("layout/messages_list_fragment_0".equals(tag)) {
            return new BaseChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for messages_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Layouts with more than one root view are not mapped here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  public static class TagLookup {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/messages_list_fragment_0", R.layout.messages_list_fragment);
    }
  }
}
