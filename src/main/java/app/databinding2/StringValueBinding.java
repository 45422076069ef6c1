package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class
StringValueBinding extends ViewDataBinding
{
    public static final int DEFAULT_INDEX = 0;
    public String text;

    public
    StringValueBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setText(
            final String text);
}
