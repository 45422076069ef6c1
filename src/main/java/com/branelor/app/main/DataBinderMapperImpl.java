/*
 * Picks the binding class for a layout only when both the layout id and the view's root tag match.
 * main_activity gives HomeMenuBinding, empty_fragment gives ConstraintBindingImpl, and the live
 * feed fragment and item each get their own binding. The sections menu fragment and item get
 * SectionsMenuBindingImpl and IconItemBindingImpl. getLayoutId maps those six tags back to their
 * layout ids.
 */
package com.branelor.app.main;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.ConstraintBindingImpl;
import app.binding.HomeMenuBinding;
import app.binding.LiveFeedFragmentBinding;
import app.binding.LiveFeedListItemBinding;
import com.branelor.southeastky.R;

/**
 * The binder mapper of the main screen's own layouts (main_activity, empty_fragment) and the live feed's
 * (live_feed_fragment, live_feed_list_item) and the sections menu's. The app's mapper (com.branelor.app) lists them with the home
 * feed's and the schools menu's layouts, and enters the build with the schools menu.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A mismatched or missing tag, or a layout id not listed here, falls through to null
        // rather than throwing, so the caller gets no binding for that view.
        Object tag = view.getTag();
        if (layoutId == R.layout.main_activity && "layout/main_activity_0".equals(tag)) {
            return new HomeMenuBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.empty_fragment && "layout/empty_fragment_0".equals(tag)) {
            return new ConstraintBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.live_feed_fragment && "layout/live_feed_fragment_0".equals(tag)) {
            return new LiveFeedFragmentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.live_feed_list_item && "layout/live_feed_list_item_0".equals(tag)) {
            return new LiveFeedListItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sections_menu_fragment && "layout/sections_menu_fragment_0".equals(tag)) {
            return new app.binding.SectionsMenuBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.sections_menu_item && "layout/sections_menu_item_0".equals(tag)) {
            return new app.binding.IconItemBindingImpl(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-root layouts get no binding from this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverses getDataBinder's table: any other tag, including null, gives 0.
        if ("layout/main_activity_0".equals(tag)) {
            return R.layout.main_activity;
        }
        if ("layout/live_feed_fragment_0".equals(tag)) {
            return R.layout.live_feed_fragment;
        }
        if ("layout/live_feed_list_item_0".equals(tag)) {
            return R.layout.live_feed_list_item;
        }
        if ("layout/sections_menu_fragment_0".equals(tag)) {
            return R.layout.sections_menu_fragment;
        }
        if ("layout/sections_menu_item_0".equals(tag)) {
            return R.layout.sections_menu_item;
        }
        return "layout/empty_fragment_0".equals(tag) ? R.layout.empty_fragment : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
