/*
 * Maps the settings_fragment layout to SettingsBindingImpl. getLayoutId resolves a view's tag
 * string to the layout's resource id via SettingsUiTagMap. getDataBinder maps that resource id to
 * a local constant via layoutIds, checks that the view carries the expected tag and constructs the
 * binding. collectDependencies returns eleven other mappers, among them the settings provider
 * mapper and the auth, rooms and selection dialog mappers.
 */
package com.branelor.media.settings.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.settings2.SettingsBindingImpl;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constant is 1 rather than 0 because layoutIds.get returns 0 for resource ids it does not
   * hold, and getDataBinder treats 0 as no match.
   */
  private static final int LAYOUT_SETTINGSFRAGMENT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static  {
    layoutIds.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    result.add(new com.branelor.auth.provider.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.media.settings.provider.DataBinderMapperImpl());
    result.add(new com.branelor.organization_provider.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.classes_provider.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.info_provider.DataBinderMapperImpl());
    result.add(new com.branelor.selection_bottom_dialog.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.settings_fragment gives 1 and reaches the only case; an unregistered
    // resource id gives 0, skips the block and ends in return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A recognized layout whose view has no tag fails here, before the expected tag string is
      // compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGSFRAGMENT: {
          // The tag must equal layout/settings_fragment_0 exactly; any other non-null tag throws
          // IllegalArgumentException with the received tag passed along for the message.
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for settings_fragment is invalid. Received: ",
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
    // This overload checks only the first root's tag and returns null for every layout id,
    // settings_fragment included.
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null or unknown tags; layout/settings_fragment_0 returns
    // R.layout.settings_fragment.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = SettingsUiTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  public static class SettingsUiTagMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/settings_fragment_0", R.layout.settings_fragment);
    }
  }
}
