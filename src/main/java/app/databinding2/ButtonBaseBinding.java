/*
 * Abstract base for a data binding holding one MaterialButton and a FilterViewModel variable;
 * subclasses implement setViewModel to store the model and request a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.filters.dialog.FilterViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class
ButtonBaseBinding extends ViewDataBinding
{
    public static final int DEFAULT_INDEX = 0;
    public final MaterialButton button;
    public FilterViewModel viewModel;

    public
    ButtonBaseBinding(final Object bindingComponent, final View view,
                      final int localFieldCount, final MaterialButton button) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
    }

    public abstract void setViewModel(
            final FilterViewModel filterViewModel);

}
