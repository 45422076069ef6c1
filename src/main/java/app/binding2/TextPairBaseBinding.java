package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
    public static final int includeId;

    public final AppCompatTextView titleView;

    public final View divider;

    public final AppCompatTextView subtitleView;

    static {
        includeId = 0;
    }

    public TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleView, AppCompatTextView subtitleView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }
}
