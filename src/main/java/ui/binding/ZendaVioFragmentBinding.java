/*
 * Declares the data-binding class for the classes menu screen. It holds the four views the layout
 * exposes: a title, a back button, the list of classes and an action button. It also holds an
 * optional ZendaVioViewModel that a concrete subclass stores through setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.zendavio.ZendaVioViewModel;
import com.google.android.material.button.MaterialButton;

/** The classes menu (classes_menu_fragment): its title, back button, the ward's classes and the ward picker button. */
public abstract class ZendaVioFragmentBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    public final MaterialButton actionButton;
    @Nullable
    public ZendaVioViewModel viewModel;

    /**
     * localFieldCount is the number of observable fields the layout watches; it goes straight to
     * ViewDataBinding together with the root view.
     */
    public ZendaVioFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
                                   ImageButton backButton, RecyclerView recyclerView, MaterialButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable ZendaVioViewModel viewModel);
}
