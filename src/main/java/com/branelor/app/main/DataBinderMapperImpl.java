package com.branelor.app.main;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.ConstraintBindingImpl;
import app.binding.HomeMenuBinding;
import com.branelor.southeastky.R;

/**
 * The binder mapper of the main screen's own layouts (main_activity, empty_fragment). The app's mapper
 * (com.branelor.app) lists them with the home feed's and the schools menu's layouts, whose bindings are not
 * in the build yet.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.main_activity && "layout/main_activity_0".equals(tag)) {
            return new HomeMenuBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.empty_fragment && "layout/empty_fragment_0".equals(tag)) {
            return new ConstraintBindingImpl(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/main_activity_0".equals(tag)) {
            return R.layout.main_activity;
        }
        return "layout/empty_fragment_0".equals(tag) ? R.layout.empty_fragment : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
