/*
 * Abstract binding for a screen holding a blur layout, a floating action button, an action button,
 * an image button, a list and two text views, plus the menu view model that a subclass receives
 * through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.menu.schools.SchoolsMenuViewModel;

import io.alterac.blurkit.BlurLayout;

public abstract class ViewModelBinding extends ViewDataBinding {
    /**
     * Holds the view model passed to a subclass's setViewModel.
     */
    public SchoolsMenuViewModel mViewModel;
    public final FloatingActionButton fabButton;
    public final BlurLayout blurLayout;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;
    public final AppCompatImageButton imageButton;
    public final TextView titleText;
    public final TextView subtitleText;

    public ViewModelBinding(Object obj, View view, int i, FloatingActionButton fabButton, BlurLayout blurLayout, ConstraintLayout mainLayout, View emptyView, MaterialButton actionButton, RecyclerView recyclerView, AppCompatImageButton imageButton, TextView titleText, TextView subtitleText) {
        // Component, root view and local field count go to ViewDataBinding; the views after them
        // are kept as public fields for callers.
        super(obj, view, i);
        this.fabButton = fabButton;
        this.blurLayout = blurLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.imageButton = imageButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(SchoolsMenuViewModel viewModel);
}
