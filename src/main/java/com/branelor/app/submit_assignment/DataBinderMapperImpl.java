/*
 * Maps the submit-assignment module's five layouts to their data binding classes. A layout id
 * becomes a local index from 1 to 5 through layoutIdToIndex, and the root view's tag must equal
 * "layout/<name>_0" before the matching binding is built. getLayoutId does the reverse lookup from
 * tag string to layout id through InnerLayoutIdLookup, and collectDependencies returns eight other
 * mappers.
 */
package com.branelor.app.submit_assignment;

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

import app.submit_assignment.databinding.AttachmentItemBindingImpl;
import app.submit_assignment.databinding.ExpandableAttachmentBindingImpl;
import app.submit_assignment.databinding.ToolbarRecyclerBindingImpl;
import app.submit_assignment.databinding.SubmitAssignmentBindingImpl;
import app.submit_assignment.databinding.SubmitAssignmentBindingImpl2;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to local index from 1 to 5; an unlisted id reads back as 0 and getDataBinder returns
   * null for it.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(5);

  static {
    layoutIdToIndex.put(R.layout.assignment_attachment_list_item, 1);
    layoutIdToIndex.put(R.layout.submission_history_fragment, 2);
    layoutIdToIndex.put(R.layout.submission_history_list_item, 3);
    layoutIdToIndex.put(R.layout.submit_assignment_fragment, 4);
    layoutIdToIndex.put(R.layout.view_assignment_fragment, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity only; eight mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.attachments.DataBinderMapperImpl());
    result.add(new com.branelor.auth.provider.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.classes_provider.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.info_provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Zero means the layout is not one of the five, so the method falls through to null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag fails here rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/assignment_attachment_list_item_0".equals(tag)) {
            return new AttachmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for assignment_attachment_list_item is invalid. Received: ", tag));
        }
        // Example: a view from submission_history_fragment tagged
        // "layout/submission_history_fragment_0" gives index 2 and a ToolbarRecyclerBindingImpl;
        // any other tag throws IllegalArgumentException.
        case  2: {
          if ("layout/submission_history_fragment_0".equals(tag)) {
            return new ToolbarRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for submission_history_fragment is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/submission_history_list_item_0".equals(tag)) {
            return new ExpandableAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for submission_history_list_item is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/submit_assignment_fragment_0".equals(tag)) {
            return new SubmitAssignmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for submit_assignment_fragment is invalid. Received: ", tag));
        }
        // view_assignment_fragment uses SubmitAssignmentBindingImpl2, a different class from the
        // submit_assignment_fragment case above.
        case  5: {
          if ("layout/view_assignment_fragment_0".equals(tag)) {
            return new SubmitAssignmentBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for view_assignment_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null in every case; for a listed layout it only requires the first view to carry a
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
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps the unboxing from throwing when the tag is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // putEntries receives four id and tag pairs after the map; getLayoutId needs each of those
      // tags mapped to its layout id.
      app.di.ComponentModule.putEntries(R.layout.assignment_attachment_list_item, sKeys, "layout/assignment_attachment_list_item_0"
              , R.layout.submission_history_fragment, "layout/submission_history_fragment_0"
              , R.layout.submission_history_list_item, "layout/submission_history_list_item_0"
              , R.layout.submit_assignment_fragment, "layout/submit_assignment_fragment_0");
      // The fifth layout is added directly, so the lookup covers all five tags in layoutIdToIndex.
      sKeys.put("layout/view_assignment_fragment_0", R.layout.view_assignment_fragment);
    }
  }
}
