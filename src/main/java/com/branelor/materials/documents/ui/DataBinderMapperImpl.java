/*
 * Resolves the documents UI module's seven layouts to generated binding classes. A layout resource
 * id is looked up in layoutIds to get a code from 1 to 7, and the root view's tag must equal
 * "layout/<name>_0" before the binding for that code is constructed. getLayoutId inverts this
 * through DocumentsUiTagMap. collectDependencies returns eight mappers, among them the documents
 * provider mapper that carries no layouts of its own.
 */
package com.branelor.materials.documents.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.databinding6.DocumentFileDetailsBinding;
import app.databinding6.DocumentFileItemBinding;
import app.databinding6.DocumentFolderItemBinding;
import app.databinding6.DocumentsListBinding;
import app.databinding6.DownloadDialogBindingImpl;
import app.databinding6.StaffProfileBinding;
import app.databinding6.WebViewBindingImpl;

import app.di.ComponentModule;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps resource ids to codes 1 to 7, assigned in alphabetical order of the layout names. Absent
   * ids read as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.document_details_fragment, 1);
    layoutIds.put(R.layout.document_preview_fragment, 2);
    layoutIds.put(R.layout.documents_download_dialog_fragment, 3);
    layoutIds.put(R.layout.documents_file_item, 4);
    layoutIds.put(R.layout.documents_folder_item, 5);
    layoutIds.put(R.layout.documents_fragment, 6);
    layoutIds.put(R.layout.documents_interaction_dialog, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight mappers are added to the list, including the layout-free documents provider mapper.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.materials.documents.provider.DataBinderMapperImpl());
    result.add(new com.branelor.media.forms_v2.details.DataBinderMapperImpl());
    result.add(new com.branelor.organization_provider.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.classes_provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: R.layout.documents_folder_item gives code 5, so a view tagged
    // "layout/documents_folder_item_0" becomes a DocumentFolderItemBinding. A different tag throws
    // IllegalArgumentException, and an unlisted id skips the block and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Any recognised layout must arrive with a tagged root; an untagged one throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The binding class for each code is chosen here and does not follow the layout name. Code
        // 1 constructs a StaffProfileBinding, and code 7 constructs a DocumentFileDetailsBinding.
        case  1: {
          if ("layout/document_details_fragment_0".equals(tag)) {
            return new StaffProfileBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for document_details_fragment is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/document_preview_fragment_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for document_preview_fragment is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/documents_download_dialog_fragment_0".equals(tag)) {
            return new DownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for documents_download_dialog_fragment is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/documents_file_item_0".equals(tag)) {
            return new DocumentFileItemBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for documents_file_item is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/documents_folder_item_0".equals(tag)) {
            return new DocumentFolderItemBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for documents_folder_item is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/documents_fragment_0".equals(tag)) {
            return new DocumentsListBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for documents_fragment is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/documents_interaction_dialog_0".equals(tag)) {
            return new DocumentFileDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for documents_interaction_dialog is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutIds holds no entry for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For known layouts this overload only requires a tag on the first view. It then returns null,
    // so none of the seven layouts is bound from several roots.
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
  public String convertBrIdToString(int id) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null and unknown tags both map to 0.
    Integer tmpVal = DocumentsUiTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Its seven keys must match, character for character, the tags compared in getDataBinder.
   * Otherwise a layout could be bound but not found by tag, or the reverse.
   */
  public static class DocumentsUiTagMap {
    public static final HashMap<String, Integer> layoutTags;

    static {
      // The map is filled in two stages, four entries through ComponentModule.putEntries and three
      // by direct puts. Together the two stages cover every layout in layoutIds.
      final HashMap<String, Integer> tmpLayoutsMap = new HashMap<String, Integer>(7);
      // Puts the first four tag-to-layout entries into the map
      ComponentModule.putEntries(R.layout.document_details_fragment, tmpLayoutsMap, "layout/document_details_fragment_0", R.layout.document_preview_fragment, "layout/document_preview_fragment_0", R.layout.documents_download_dialog_fragment, "layout/documents_download_dialog_fragment_0", R.layout.documents_file_item, "layout/documents_file_item_0");
      // Remaining three layouts, codes 5 to 7.
      tmpLayoutsMap.put("layout/documents_folder_item_0", R.layout.documents_folder_item);
      tmpLayoutsMap.put("layout/documents_fragment_0", R.layout.documents_fragment);
      tmpLayoutsMap.put("layout/documents_interaction_dialog_0", R.layout.documents_interaction_dialog);
      // The field is assigned only after all seven entries are in place.
      layoutTags = tmpLayoutsMap;
    }
  }
}
