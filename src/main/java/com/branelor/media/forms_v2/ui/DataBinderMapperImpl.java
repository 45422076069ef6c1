/*
 * Turns a layout resource id and its inflated root view into the binding class for the two forms
 * v2 list layouts. layoutIds maps each R.layout id to a local index, 1 or 2, and that index picks
 * the switch case in getDataBinder. getDataBinder then checks the view's tag and builds either
 * FormsFragmentBinding or FormItemBinding. TagLookup holds the reverse map from tag string to
 * layout id for getLayoutId. An unknown id or tag gives null or 0, which leaves it to other
 * mappers, such as the one from collectDependencies.
 */
package com.branelor.media.forms_v2.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.forms.FormItemBinding;
import app.forms.FormsFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps the layouts of the forms v2 list to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FORMSV2LISTFRAGMENT = 1;

  private static final int LAYOUT_FORMSV2LISTITEM = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.forms_v2_list_fragment, LAYOUT_FORMSV2LISTFRAGMENT);
    layoutIds.put(R.layout.forms_v2_list_item, LAYOUT_FORMSV2LISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, so 0 means the layout is not
    // handled here and the method returns null. For example, forms_v2_list_item maps to 2.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FORMSV2LISTFRAGMENT: {
          // The tag must be exactly the layout name with the _0 suffix. Any other tag on a known
          // layout throws instead of returning null.
          if ("layout/forms_v2_list_fragment_0".equals(tag)) {
            return new FormsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forms_v2_list_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_FORMSV2LISTITEM: {
          if ("layout/forms_v2_list_item_0".equals(tag)) {
            return new FormItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forms_v2_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Layouts with several root views are not mapped here, so this returns null for any id.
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
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/forms_v2_list_fragment_0", R.layout.forms_v2_list_fragment);
      tagToLayoutId.put("layout/forms_v2_list_item_0", R.layout.forms_v2_list_item);
    }
  }
}
