/*
 * Abstract data-binding base for a screen holding a blur layout, a floating action button and a
 * recycler view; the subclass passes the three views from the layout to the constructor and stores
 * the view model through setViewModel.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.classsection.menu.ClassSectionMenuViewModel;

import io.alterac.blurkit.BlurLayout;

public abstract class ContentBinding extends ViewDataBinding {
    public final BlurLayout blurLayout;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public ClassSectionMenuViewModel viewModel;

    public ContentBinding(Object bindingComponent, View root, int localFieldCount, BlurLayout blurLayout, FloatingActionButton floatingActionButton, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.blurLayout = blurLayout;
        this.fab = floatingActionButton;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations keep the argument in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(ClassSectionMenuViewModel classSectionMenuViewModel);
}
