/*
 * Builds the binding for the three news layouts, the detail dialog, the news screen and a list
 * item, from a layout id and its inflated root view. layoutIds gives each R.layout id a local
 * index from 1 to 3, and that index picks the switch case. The view's tag must then match that
 * layout's tag string. NewsUiTagMap holds the reverse lookup from tag to layout id. An id outside
 * the table returns null so another mapper can answer. collectDependencies supplies the base
 * adapters mapper and the news provider mapper.
 */
package com.branelor.media.news.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.NewsDialogBinding;
import app.databinding3.NewsListBinding;
import app.databinding3.NewsListItemBinding;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_NEWSDETAILDIALOGFRAGMENT = 1;

  private static final int LAYOUT_NEWSFRAGMENT = 2;

  private static final int LAYOUT_NEWSLISTITEM = 3;

  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static  {
    layoutIds.put(R.layout.news_detail_dialog_fragment, LAYOUT_NEWSDETAILDIALOGFRAGMENT);
    layoutIds.put(R.layout.news_fragment, LAYOUT_NEWSFRAGMENT);
    layoutIds.put(R.layout.news_list_item, LAYOUT_NEWSLISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.media.news.provider.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: news_list_item gives index 3, so only the tag layout/news_list_item_0 builds a
    // NewsListItemBinding, and any other tag throws.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each layout handled here needs its root view tagged. An untagged view throws instead of
      // being passed on to another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NEWSDETAILDIALOGFRAGMENT: {
          if ("layout/news_detail_dialog_fragment_0".equals(tag)) {
            return new NewsDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFRAGMENT: {
          if ("layout/news_fragment_0".equals(tag)) {
            return new NewsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEM: {
          if ("layout/news_list_item_0".equals(tag)) {
            return new NewsListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is read. Otherwise only the first view's
    // tag is checked, and only for ids in layoutIds. No binding is built, so the method returns
    // null unless that check throws.
    if(view == null || view.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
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
    // A null tag returns 0 before the map lookup, and an unknown tag also gives 0.
    Integer tmpVal = NewsUiTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  public static class NewsUiTagMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

    static {
      tagToLayoutId.put("layout/news_detail_dialog_fragment_0", R.layout.news_detail_dialog_fragment);
      tagToLayoutId.put("layout/news_fragment_0", R.layout.news_fragment);
      tagToLayoutId.put("layout/news_list_item_0", R.layout.news_list_item);
    }
  }
}
