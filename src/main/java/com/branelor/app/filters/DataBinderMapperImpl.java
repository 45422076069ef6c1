/*
 * Maps the filters module's three layouts to their data binding classes. A layout id becomes a
 * local index from 1 to 3 through layoutIdToIndex, and the root view's tag must equal
 * "layout/<name>_0" before the binding is built. getLayoutId does the reverse lookup from tag to
 * layout id, and collectDependencies returns four other mappers.
 */
package com.branelor.app.filters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.branelor.southeastky.R;

import app.databinding2.FilterSheetBinding;
import app.databinding2.ButtonFrameBinding;
import app.databinding2.ChipBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to local index from 1 to 3; an unlisted id reads back as 0.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(3);

  static {
    layoutIdToIndex.put(R.layout.filters_dialog, 1);
    layoutIdToIndex.put(R.layout.filters_dialog_done_button, 2);
    layoutIdToIndex.put(R.layout.filters_dialog_item, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only reached for a listed layout; unknown ids skip straight to the final null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: the tag "layout/filters_dialog_item_0" on an R.layout.filters_dialog_item view
      // gives index 3 and a ChipBinding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/filters_dialog_0".equals(tag)) {
            return new FilterSheetBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for filters_dialog is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/filters_dialog_done_button_0".equals(tag)) {
            return new ButtonFrameBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for filters_dialog_done_button is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/filters_dialog_item_0".equals(tag)) {
            return new ChipBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for filters_dialog_item is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null in every case; for a listed layout it only requires the first view to have a
    // tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Keys are tag strings and values are layout ids, the reverse direction of layoutIdToIndex;
      // "layout/filters_dialog_0" gives R.layout.filters_dialog.
      sKeys.put("layout/filters_dialog_0", R.layout.filters_dialog);
      sKeys.put("layout/filters_dialog_done_button_0", R.layout.filters_dialog_done_button);
      sKeys.put("layout/filters_dialog_item_0", R.layout.filters_dialog_item);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

}
