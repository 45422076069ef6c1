/*
 * Turns the two athletics layouts, the list item and the fragment, into their binding classes.
 * layoutIds maps each layout resource id to a local code, 1 or 2. getDataBinder checks that the
 * inflated root's tag is exactly "layout/<name>_0" before it builds the binding. getLayoutId does
 * the reverse lookup from tag to resource id through AthleticsUiTagMap, and collectDependencies
 * adds the base adapters mapper and the athletics provider mapper.
 */
package com.branelor.media.athletics.ui;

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
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 therefore means
   * the layout is not one of these.
   */
  private static final int LAYOUT_ATHLETICSLISTITEM = 1;

  private static final int LAYOUT_ATHLETICSFRAGMENT = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static  {
    layoutIds.put(com.branelor.southeastky.R.layout.athletics_list_item, LAYOUT_ATHLETICSLISTITEM);
    layoutIds.put(com.branelor.southeastky.R.layout.athletics_fragment, LAYOUT_ATHLETICSFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.media.athletics.provider.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.athletics_list_item looks up 1 and goes on to the tag check for the
    // list item.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_ATHLETICSLISTITEM) {
        // Only the tag "layout/athletics_list_item_0" yields AthleticsListItemBinding; any other
        // tag on this layout throws IllegalArgumentException and shows the tag it received.
        if ("layout/athletics_list_item_0".equals(tag)) {
          return new app.databinding.AthleticsListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for athletics_list_item is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_ATHLETICSFRAGMENT) {
        if ("layout/athletics_fragment_0".equals(tag)) {
          return new app.athletics.databinding.AthleticsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for athletics_fragment is invalid. Received: " + tag);
      }
    }
    // Layouts absent from layoutIds return null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // With several root views only the first one's tag is checked, and the method returns null
    // even when that tag is present.
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the map both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = AthleticsUiTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  public static class AthleticsUiTagMap {
    /**
     * The initial capacity is only a sizing hint; the map still takes both entries.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/athletics_list_item_0", com.branelor.southeastky.R.layout.athletics_list_item);
      tagToLayoutId.put("layout/athletics_fragment_0", com.branelor.southeastky.R.layout.athletics_fragment);
    }

  }
}
