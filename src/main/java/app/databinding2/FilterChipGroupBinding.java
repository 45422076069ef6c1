/*
 * Abstract base for the filters dialog binding. It exposes the dialog's ChipGroup and a
 * FilterViewModel variable that subclasses assign through setViewModel, and the static inflate
 * method creates it from the filters_dialog layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.filters.dialog.FilterViewModel;

import com.google.android.material.chip.ChipGroup;

public abstract class
FilterChipGroupBinding extends ViewDataBinding
{
    public static final int DEFAULT_INDEX = 0;
    public final ChipGroup cgFilters;
    public FilterViewModel viewModel;

    public
    FilterChipGroupBinding(final Object bindingComponent, final View view,
                           final int localFieldCount, final ChipGroup chipGroup, final TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.cgFilters = chipGroup;
    }

    public abstract void setViewModel(
            final FilterViewModel filterViewModel);

    public static FilterChipGroupBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated view is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.filters_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
