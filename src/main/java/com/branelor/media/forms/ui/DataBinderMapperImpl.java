/*
 * Maps one layout, forms_fragment, to its generated binding. layoutIds turns the resource id into
 * local index 1, and getDataBinder checks the root view's tag and builds FormsFragmentBindingImpl.
 * TagLookup maps the same tag string back to the resource id for getLayoutId. Other layout ids
 * give null, and collectDependencies names seven further mappers.
 */
package com.branelor.media.forms.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.branelor.southeastky.R;

import app.binding.forms.FormsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Local index of each layout handled by this mapper
  private static final int LAYOUT_FORMSFRAGMENT = 1;

  /**
   * Keyed by resource id, with the local LAYOUT_ constants as values; these start at 1 so that the
   * default 0 for an unknown id means not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.forms_fragment, LAYOUT_FORMSFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.app.filters.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.media.forms.provider.DataBinderMapperImpl());
    result.add(new com.branelor.organization_provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.forms_fragment yields 1 and enters the switch, while any other id yields 0
    // and skips to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FORMSFRAGMENT: {
          // The literal is the receiver of equals, so a tag that is not a String, or a different
          // suffix such as layout/forms_fragment_1, fails the match and leads to the exception.
          if ("layout/forms_fragment_0".equals(tag)) {
            return new FormsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for forms_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked; even for forms_fragment the result after this check is
    // null, since no case builds a binding from an array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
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

  public static class TagLookup {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/forms_fragment_0", com.branelor.southeastky.R.layout.forms_fragment);
    }
  }
}
