/*
 * Maps this module's four layout resources to their data binding classes. getDataBinder turns a
 * layout id into a local index from 1 to 4 through layoutIdToIndex, then checks that the root
 * view's tag is the expected "layout/<name>_0" string before building the binding. getLayoutId
 * goes the other way, from a tag string to a layout id through InnerLayoutIdLookup.
 * collectDependencies returns mappers for eleven other packages in a fixed order.
 */
package com.branelor.app.classes_menu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import menubinding.ClassesMenuFragmentBinding;
import menubinding.ClassesMenuItemBinding;
import ui.binding.ListScreenBinding;
import ui.binding.RadioButtonBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to local index. SparseIntArray.get returns 0 for an id that is not listed, and
   * getDataBinder reads 0 as a layout that is not handled here.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(4);

  static {
    layoutIdToIndex.put(R.layout.classes_menu_fragment, 1);
    layoutIdToIndex.put(R.layout.classes_menu_item, 2);
    layoutIdToIndex.put(R.layout.ward_list_item, 3);
    layoutIdToIndex.put(R.layout.ward_selector_bottom_sheet_dialog, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the eleven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    result.add(new com.branelor.auth.provider.DataBinderMapperImpl());
    result.add(new com.branelor.badges.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.media.settings.provider.DataBinderMapperImpl());
    result.add(new com.branelor.media.settings.ui.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.classes_provider.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.info_provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the whole block and ends in null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be matched against the expected string, so it
      // fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: a view inflated from classes_menu_item carries the tag
        // "layout/classes_menu_item_0", maps to index 2 and yields a ClassesMenuItemBinding; any
        // other tag on that layout throws.
        case  1: {
          if ("layout/classes_menu_fragment_0".equals(tag)) {
            return new ClassesMenuFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for classes_menu_fragment is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/classes_menu_item_0".equals(tag)) {
            return new ClassesMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for classes_menu_item is invalid. Received: ", tag));
        }
        // The binding class names here differ from the layout names; the pairing is set only by
        // these cases and their tag checks.
        case  3: {
          if ("layout/ward_list_item_0".equals(tag)) {
            return new RadioButtonBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for ward_list_item is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/ward_selector_bottom_sheet_dialog_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for ward_selector_bottom_sheet_dialog is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: it returns null in every case, and for a listed layout it only requires
    // the first view to carry a tag.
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
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps the unboxing from throwing on an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // After the map, the arguments alternate between layout id and tag string; getLayoutId looks
      // up tags, so this call must leave each of the four tags mapped to its layout id.
      app.di.ComponentModule.putEntries(R.layout.classes_menu_fragment, sKeys, "layout/classes_menu_fragment_0"
              , R.layout.classes_menu_item, "layout/classes_menu_item_0"
              , R.layout.ward_list_item, "layout/ward_list_item_0"
              , R.layout.ward_selector_bottom_sheet_dialog, "layout/ward_selector_bottom_sheet_dialog_0");
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
      // No binding variable names are provided: null for every id.
      return null;
  }
}
