/*
 * Maps the pages_fragment layout to its generated binding class. A tagged view is resolved in two
 * steps: getLayoutId turns the tag string into a resource id through PagesUiTagMap. Then
 * getDataBinder turns that resource id into a local constant through layoutIds, checks the tag
 * again and builds a WebPageBinding. collectDependencies lists the mappers of eight other modules,
 * including the pages provider mapper.
 */
package com.branelor.media.pages.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.webpage.WebPageBinding;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is
   * left to mean an unregistered layout.
   */
  private static final int LAYOUT_PAGESFRAGMENT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static  {
    layoutIds.put(R.layout.pages_fragment, LAYOUT_PAGESFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.media.forms_v2.details.DataBinderMapperImpl());
    result.add(new com.branelor.media.pages.provider.DataBinderMapperImpl());
    result.add(new com.branelor.organization_provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.pages_fragment yields 1 and enters the switch, while any other resource id
    // yields 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAGESFRAGMENT: {
          // Only the exact tag layout/pages_fragment_0 is accepted; a view with any other non-null
          // tag throws for this layout instead of returning null.
          if ("layout/pages_fragment_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for pages_fragment is invalid. Received: ",
              tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // The multi-root overload checks only the first view's tag and returns null even for
    // pages_fragment.
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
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
    Integer tmpVal = PagesUiTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  public static class PagesUiTagMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/pages_fragment_0", R.layout.pages_fragment);
    }
  }
}
