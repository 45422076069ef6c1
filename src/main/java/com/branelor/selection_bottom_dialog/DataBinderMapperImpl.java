/*
 * Builds the binding for the five selection dialog layouts from a layout id and its root view. The
 * layouts are a done button, the dialog itself, a list header, a list item and a radio item.
 * LAYOUT_IDS gives each R.layout id a local index from 1 to 5. Once the root's tag matches, that
 * index chooses the binding class in getDataBinder. InnerLayoutIdLookup maps each tag back to its
 * layout id for getLayoutId. collectDependencies adds the base adapters and theme mappers.
 */
package com.branelor.selection_bottom_dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Binder mapper of the selection bottom sheet module (SelectionDialogFragment and its list items). */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

  static {
    // The numbers 1 to 5 are the case labels in getDataBinder. If a number changes here and its
    // case label does not, that layout falls through to the final null.
    LAYOUT_IDS.put(R.layout.selection_dialog_done_button, 1);
    LAYOUT_IDS.put(R.layout.selection_dialog_fragment, 2);
    LAYOUT_IDS.put(R.layout.selection_dialog_list_header, 3);
    LAYOUT_IDS.put(R.layout.selection_dialog_list_item, 4);
    LAYOUT_IDS.put(R.layout.selection_dialog_radio_item, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // 0 means the id is not in LAYOUT_IDS, and returning null leaves it to another mapper.
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case 1:
        if ("layout/selection_dialog_done_button_0".equals(tag)) {
          return new binding.SingleButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selection_dialog_done_button is invalid. Received: " + tag);
      case 2:
        if ("layout/selection_dialog_fragment_0".equals(tag)) {
          // Example: selection_dialog_fragment has index 2. Tagged
          // layout/selection_dialog_fragment_0, it yields a SearchFragmentBindingImpl; with any
          // other tag, it throws.
          return new binding.SearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selection_dialog_fragment is invalid. Received: " + tag);
      case 3:
        if ("layout/selection_dialog_list_header_0".equals(tag)) {
          return new binding.ItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selection_dialog_list_header is invalid. Received: " + tag);
      case 4:
        if ("layout/selection_dialog_list_item_0".equals(tag)) {
          return new binding.CheckBoxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selection_dialog_list_item is invalid. Received: " + tag);
      case 5:
        if ("layout/selection_dialog_radio_item_0".equals(tag)) {
          return new binding.CheckBoxSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selection_dialog_radio_item is invalid. Received: " + tag);
    }
    // A positive index with no matching case label ends here with null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not mapped here, so each call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup, and an unknown tag also yields 0.
    if (tag == null) {
      return 0;
    }
    Integer value = InnerLayoutIdLookup.sKeys.get(tag);
    return value == null ? 0 : value;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/selection_dialog_done_button_0", R.layout.selection_dialog_done_button);
      sKeys.put("layout/selection_dialog_fragment_0", R.layout.selection_dialog_fragment);
      sKeys.put("layout/selection_dialog_list_header_0", R.layout.selection_dialog_list_header);
      sKeys.put("layout/selection_dialog_list_item_0", R.layout.selection_dialog_list_item);
      sKeys.put("layout/selection_dialog_radio_item_0", R.layout.selection_dialog_radio_item);
    }
  }
}
