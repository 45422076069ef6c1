/*
 * Resolves the image editor module's four layouts to their generated bindings, using the same
 * two-table scheme. layoutIds turns a resource id into a code from 1 to 4, and the switch in
 * getDataBinder checks the root view's tag before constructing the binding. ImageEditorTagMap
 * answers the reverse query in getLayoutId, and its entries are filled through
 * ComponentModule.putEntries rather than by individual puts. collectDependencies returns the same
 * four dependency mappers as the gallery module.
 */
package com.branelor.image_editor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import imageeditorbinding.ActivityImageEditorBinding;
import imageeditorbinding.EmptyPositionItemBinding;
import imageeditorbinding.FragmentChooseInputPhotoBinding;
import imageeditorbinding.ImageItemBinding;

import app.di.ComponentModule;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps resource ids to codes 1 to 4 in resource-name order. Unlisted ids read back as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.activity_image_editor, 1);
    layoutIds.put(R.layout.empty_position_item, 2);
    layoutIds.put(R.layout.fragment_choose_input_photo, 3);
    layoutIds.put(R.layout.image_item, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: R.layout.image_item gives code 4, so a view tagged "layout/image_item_0" becomes an
    // ImageItemBinding. A view of that layout carrying any other tag throws
    // IllegalArgumentException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognised layout whose root has no tag is a hard error rather than a null result.
        // Unrecognised ids never reach this check.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_image_editor_0".equals(tag)) {
            return new ActivityImageEditorBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for activity_image_editor is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/empty_position_item_0".equals(tag)) {
            return new EmptyPositionItemBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for empty_position_item is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/fragment_choose_input_photo_0".equals(tag)) {
            return new FragmentChooseInputPhotoBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for fragment_choose_input_photo is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/image_item_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for image_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for ids missing from layoutIds, which leaves the lookup to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For known layouts this overload only checks the first view's tag. It returns null on every
    // path, so none of the four layouts can be bound from multiple roots.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // Null or unknown tags yield 0.
    Integer tmpVal = ImageEditorTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  /**
   * Its keys must match the strings compared in getDataBinder exactly, including the "_0" suffix.
   * Otherwise getLayoutId and the binder disagree about which layouts exist.
   */
  public static class ImageEditorTagMap {
    public static final HashMap<String, Integer> layoutTags;

    static {
      final HashMap<String, Integer> tmpLayoutsMap = new HashMap<String, Integer>(4);
      // Puts the four tag-to-layout entries into the map
      ComponentModule.putEntries(R.layout.activity_image_editor, tmpLayoutsMap, "layout/activity_image_editor_0", R.layout.empty_position_item, "layout/empty_position_item_0", R.layout.fragment_choose_input_photo, "layout/fragment_choose_input_photo_0", R.layout.image_item, "layout/image_item_0");
      layoutTags = tmpLayoutsMap;
    }
  }
}
