/*
 * Maps four staff layouts, the detail button, detail element, fragment and list item, to their
 * generated binding classes. getLayoutId resolves a view's tag string to a resource id through
 * StaffUiTagMap. getDataBinder converts that resource id into one of four local constants through
 * layoutIds, requires the tag to equal the layout's expected name and constructs the binding.
 * collectDependencies supplies eight other module mappers, among them the staff provider mapper.
 */
package com.branelor.media.staff.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.binding.staff.ButtonBindingImpl;
import app.binding.staff.StaffDetailBindingImpl;
import app.binding.staff.StaffListBindingImpl;
import app.binding.staff.StaffMemberBindingImpl;

import app.di.ComponentModule;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants 1 to 4 number the layouts in table order; they stay above 0 because layoutIds.get
   * returns 0 for an absent key, and getDataBinder reads 0 as no match.
   */
  private static final int LAYOUT_STAFFDETAILBUTTON = 1;

  private static final int LAYOUT_STAFFDETAILELEMENT = 2;

  private static final int LAYOUT_STAFFFRAGMENT = 3;

  private static final int LAYOUT_STAFFLISTITEM = 4;

  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static  {
    layoutIds.put(R.layout.staff_detail_button, LAYOUT_STAFFDETAILBUTTON);
    layoutIds.put(R.layout.staff_detail_element, LAYOUT_STAFFDETAILELEMENT);
    layoutIds.put(R.layout.staff_fragment, LAYOUT_STAFFFRAGMENT);
    layoutIds.put(R.layout.staff_list_item, LAYOUT_STAFFLISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.media.staff.provider.DataBinderMapperImpl());
    result.add(new com.branelor.organization_provider.DataBinderMapperImpl());
    result.add(new com.branelor.selection_bottom_dialog.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.staff_list_item gives 4 and reaches the last case, while an unregistered
    // resource id gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag ending in _0; a non-null tag that differs
      // throws IllegalArgumentException rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_STAFFDETAILBUTTON: {
          if ("layout/staff_detail_button_0".equals(tag)) {
            return new ButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for staff_detail_button is invalid. Received: ",
              tag));
        }
        case  LAYOUT_STAFFDETAILELEMENT: {
          if ("layout/staff_detail_element_0".equals(tag)) {
            return new StaffDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for staff_detail_element is invalid. Received: ",
              tag));
        }
        // The fragment layout builds a StaffListBindingImpl, and staff_list_item below builds a
        // StaffMemberBindingImpl, so binding class names do not follow the layout names.
        case  LAYOUT_STAFFFRAGMENT: {
          if ("layout/staff_fragment_0".equals(tag)) {
            return new StaffListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for staff_fragment is invalid. Received: ",
              tag));
        }
        case  LAYOUT_STAFFLISTITEM: {
          if ("layout/staff_list_item_0".equals(tag)) {
            return new StaffMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for staff_list_item is invalid. Received: ",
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
    // Only the first root's tag is checked, and the result is null for every layout, including the
    // four registered above.
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unmapped tags return 0; for example, layout/staff_fragment_0 returns
    // R.layout.staff_fragment.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = StaffUiTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  public static class StaffUiTagMap {
    /**
     * Holds the four tag-to-resource pairs that getLayoutId reads; the tags must match the strings
     * compared in getDataBinder for a view to bind.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);

    static {
      // Fills the map with each layout tag and its layout id
      ComponentModule.putEntries(R.layout.staff_detail_button, tagToLayoutId, "layout/staff_detail_button_0", R.layout.staff_detail_element, "layout/staff_detail_element_0", R.layout.staff_fragment, "layout/staff_fragment_0", R.layout.staff_list_item, "layout/staff_list_item_0");
    }
  }
}
