/*
 * Base binding for a title, a subtitle and a divider view, each kept as a final field for callers
 * to read. The static inflate builds one fixed layout resource with the default binding component
 * and returns the generated binding as this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

public abstract class TextPairBaseBinding extends ViewDataBinding {
    public static final int includeId;

    public final AppCompatTextView titleView;

    public final View divider;

    public final AppCompatTextView subtitleView;

    static {
        // Assigned once here, when the class is initialized.
        includeId = 0;
    }

    public TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleView, AppCompatTextView subtitleView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public static TextPairBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to TextPairBaseBinding at this return, so a layout whose
        // generated binding is another type fails with ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.branelor_switch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
