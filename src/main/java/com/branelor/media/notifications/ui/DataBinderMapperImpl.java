/*
 * Turns a layout id and its root view into the binding for either the notifications screen or one
 * notification row. layoutIds, private here, maps each R.layout id to a local index, 1 or 2, which
 * picks the switch case. The view's tag must then match that layout's tag string.
 * InnerLayoutIdLookup holds the reverse map from tag string to layout id for getLayoutId.
 * collectDependencies returns an empty list, so this mapper adds no other mappers.
 */
package com.branelor.media.notifications.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.NotificationsBindingImpl;
import databinding.NotificationsListItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 1;
  private static final int LAYOUT_NOTIFICATIONSLISTITEM = 2;

  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
    layoutIds.put(R.layout.notifications_list_item, LAYOUT_NOTIFICATIONSLISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id missing from layoutIds reads as 0, and the method returns null, which leaves that
    // layout to any other mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_NOTIFICATIONSFRAGMENT: {
          // On this layout, any tag other than the exact string layout/notifications_fragment_0
          // throws an IllegalArgumentException that quotes the received tag.
          if ("layout/notifications_fragment_0".equals(tag)) {
            return new NotificationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_NOTIFICATIONSLISTITEM: {
          if ("layout/notifications_list_item_0".equals(tag)) {
            return new NotificationsListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Layouts with several root views are not mapped here, so each call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag is absent from sKeys, so the lookup gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/notifications_fragment_0", R.layout.notifications_fragment);
      sKeys.put("layout/notifications_list_item_0", R.layout.notifications_list_item);
    }
  }
}
