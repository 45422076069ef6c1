/*
 * Maps the viewer fragment to WebViewBinding2, the bottom sheet dialog to ActivityDetailBinding
 * and the list item to ImageTextBinding, and maps their root tags back to layout ids. It lists the
 * base adapters' mapper as its one dependency.
 */
package com.branelor.attachments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ActivityDetailBinding;
import app.ui.binding2.ImageTextBinding;
import app.ui.binding2.WebViewBinding2;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.List;

/** The attachments module's binder mapper: the attachment viewer's, the attachment sheet's and the attachment list item's layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers 1 to 3 pick the branch in getDataBinder. SparseIntArray.get reads a layout id
   * that is not in the table as 0, which matches no branch, so the result is null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.attachment_viewer_fragment, 1);
    layoutIds.put(R.layout.attachments_bottom_sheet_dialog, 2);
    layoutIds.put(R.layout.attachment_list_item, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each branch checks the tag for its own layout. A missing or different tag, including null,
    // throws IllegalArgumentException that names the layout and the tag received, instead of
    // returning null.
    if (layoutIds.get(layoutId) == 1) {
      final Object tag = view.getTag();
      if ("layout/attachment_viewer_fragment_0".equals(tag)) {
        return new WebViewBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for attachment_viewer_fragment is invalid. Received: " + tag);
    }
    if (layoutIds.get(layoutId) == 2) {
      final Object tag = view.getTag();
      if ("layout/attachments_bottom_sheet_dialog_0".equals(tag)) {
        return new ActivityDetailBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for attachments_bottom_sheet_dialog is invalid. Received: " + tag);
    }
    if (layoutIds.get(layoutId) == 3) {
      final Object tag = view.getTag();
      if ("layout/attachment_list_item_0".equals(tag)) {
        return new ImageTextBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for attachment_list_item is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup, in which an unknown or null tag gives 0.
    if ("layout/attachment_viewer_fragment_0".equals(tag)) return R.layout.attachment_viewer_fragment;
    if ("layout/attachments_bottom_sheet_dialog_0".equals(tag)) return R.layout.attachments_bottom_sheet_dialog;
    return "layout/attachment_list_item_0".equals(tag) ? R.layout.attachment_list_item : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
