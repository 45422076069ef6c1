/*
 * Base binding for a layout with one root ConstraintLayout and one HomeViewModel variable. inflate
 * builds it from events_home_feed_see_all_item with the default binding component.
 * EventsClickBinding implements setViewModel by storing the model, setting a dirty bit and
 * requesting a rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.home.feed.HomeViewModel;

public abstract class SingleViewModelBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public abstract void setViewModel(HomeViewModel homeViewModel);

    /**
     * Written by the subclass's setViewModel and read when a tap reaches the click handler.
     */
    public HomeViewModel viewModel;

    public SingleViewModelBinding(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, rootView, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public final ConstraintLayout rootLayout;

    public static SingleViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast relies on that layout producing a SingleViewModelBinding subclass.
        return (SingleViewModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.events_home_feed_see_all_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
