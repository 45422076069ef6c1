package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.feed.HomeViewModel;

public abstract class SingleViewModelBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public abstract void setViewModel(HomeViewModel homeViewModel);

    public HomeViewModel viewModel;

    public SingleViewModelBinding(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, rootView, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public final ConstraintLayout rootLayout;
}
