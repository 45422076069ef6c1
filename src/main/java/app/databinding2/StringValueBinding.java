/*
 * Abstract base for a binding that holds a String text variable, which subclasses set through
 * setText. inflate creates the binding from the filters_dialog_item layout using the default
 * binding component.
 */
package app.databinding2;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

public abstract class
StringValueBinding extends ViewDataBinding
{
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until setText assigns it.
     */
    public String text;

    public
    StringValueBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setText(
            final String text);

    public static StringValueBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.filters_dialog_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
