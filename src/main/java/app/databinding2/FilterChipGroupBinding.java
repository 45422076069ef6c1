package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filters.dialog.FilterViewModel;

import com.google.android.material.chip.ChipGroup;

public abstract class
FilterChipGroupBinding extends ViewDataBinding
{
    public static final int DEFAULT_INDEX = 0;
    public final ChipGroup chipGroup;
    public FilterViewModel viewModel;

    public
    FilterChipGroupBinding(final Object bindingComponent, final View view,
                           final int localFieldCount, final ChipGroup chipGroup, final TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.chipGroup = chipGroup;
    }

    public abstract void setViewModel(
            final FilterViewModel filterViewModel);
}
