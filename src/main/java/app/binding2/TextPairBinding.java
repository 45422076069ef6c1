/*
 * Binds a layout with several root views to the title, subtitle and divider fields of
 * TextPairBaseBinding. Nothing is bound to expressions, so executeBindings only clears the single
 * dirty bit set by invalidateAll.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class TextPairBinding extends TextPairBaseBinding  {

    public long mDirtyFlags = 0xffffffffffffffffL;

    public TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // With no id map, mapBindings walks every root into 3 slots: slot 2 becomes the title,
        // slot 1 the subtitle and slot 0 the divider.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, null));
    }
    private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must hold at least one view, because the first one becomes the superclass root.
        super(bindingComponent, roots[0], 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[0]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.divider.setTag(null);
        // Attaches the binding to every root view, not only to the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
