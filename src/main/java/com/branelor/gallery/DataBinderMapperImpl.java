/*
 * Maps the gallery module's two layout resources to their generated binding classes for Android
 * data binding. A layout resource id is first turned into a local code through layoutIds. The root
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * binding is built. getLayoutId runs the reverse lookup from tag to resource id through
 * GalleryTagMap, and collectDependencies lists the mappers of the other modules this one relies
 * on.
 */
package com.branelor.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.binding.gallery.GalleryActivityBindingImpl;
import app.binding.gallery.ZoomImageBindingImpl;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each resource id to local code 1 or 2. SparseIntArray.get returns 0 for any id not put
   * here, and both binders treat 0 as a layout that belongs to no one in this module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.gallery_activity, 1);
    layoutIds.put(R.layout.gallery_item, 2);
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
    // Example: R.layout.gallery_item gives code 2, so a view tagged "layout/gallery_item_0" yields
    // a ZoomImageBindingImpl and any other tag throws. An id not in layoutIds gives 0 and falls
    // through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/gallery_activity_0".equals(tag)) {
            return new GalleryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for gallery_activity is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/gallery_item_0".equals(tag)) {
            return new ZoomImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for gallery_item is invalid. Received: ", tag));
        }
      }
    }
    // A null result tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known layout this overload only insists that the
    // first view has a tag, and it still returns null, because no case here builds a binding from
    // several roots.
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
    // A null tag and an unknown tag both give 0.
    Integer tmpVal = GalleryTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  /**
   * Holds the same two layouts as layoutIds, keyed by the exact tag strings that getDataBinder
   * compares. Adding a layout to one table without the other breaks the round trip between tag and
   * id.
   */
  public static class GalleryTagMap {
    public static final HashMap<String, Integer> layoutTags;

    static {
      final HashMap<String, Integer> tmpLayoutsMap = new HashMap<String, Integer>(2);
      tmpLayoutsMap.put("layout/gallery_activity_0", R.layout.gallery_activity);
      tmpLayoutsMap.put("layout/gallery_item_0", R.layout.gallery_item);
      layoutTags = tmpLayoutsMap;
    }
  }
}
