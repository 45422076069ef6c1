/*
 * Maps this module's three calendar layouts to their binding classes. A layout resource id is
 * first turned into a local constant through layoutIds. The root view's tag is then checked
 * against the expected "layout/<name>_0" string before the matching binding is built.
 * InnerLayoutIdLookup holds the same relation in reverse, from tag to resource id. Layouts not in
 * the table return null.
 */
package com.branelor.calendar.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.calendar3.CalendarBinding;
import app.calendar3.DateItemBindingImpl;
import app.calendar3.RecyclerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for absent keys, so in getDataBinder
   * a 0 means the layout is not one of these three.
   */
  private static final int LAYOUT_CALENDARDAYITEM = 1;

  private static final int LAYOUT_CALENDARMONTHITEM = 2;

  private static final int LAYOUT_CALENDARVIEW = 3;

  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.calendar_day_item, LAYOUT_CALENDARDAYITEM);
    layoutIds.put(R.layout.calendar_month_item, LAYOUT_CALENDARMONTHITEM);
    layoutIds.put(R.layout.calendar_view, LAYOUT_CALENDARVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers, including the calendar provider mapper, so bindings declared in those modules
    // resolve alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.calendar.provider.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.organization_provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // A present tag that does not match throws rather than returning null, because the layout
        // id already claimed the view. For example, R.layout.calendar_day_item maps to 1, and any
        // tag other than "layout/calendar_day_item_0" raises IllegalArgumentException.
        switch(localizedLayoutId) {
          case  LAYOUT_CALENDARDAYITEM: {
            if ("layout/calendar_day_item_0".equals(tag)) {
              return new DateItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for calendar_day_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CALENDARMONTHITEM: {
            if ("layout/calendar_month_item_0".equals(tag)) {
              return new RecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for calendar_month_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CALENDARVIEW: {
            if ("layout/calendar_view_0".equals(tag)) {
              // CalendarBinding takes an array of root views, so the single view is wrapped in a
              // one-element array.
              return new CalendarBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for calendar_view is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only calendar_view has a case for multiple roots; day and month items reach no case and
    // return null here even though they are registered.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_CALENDARVIEW: {
            if ("layout/calendar_view_0".equals(tag)) {
              return new CalendarBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for calendar_view is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check: "layout/calendar_view_0" yields
    // R.layout.calendar_view, and unknown tags yield 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/calendar_day_item_0", R.layout.calendar_day_item);
      sKeys.put("layout/calendar_month_item_0", R.layout.calendar_month_item);
      sKeys.put("layout/calendar_view_0", R.layout.calendar_view);
    }
  }
}
