/*
 * Binds a title layout with a label and a second text view through the two-view constructor of
 * LinkBaseBinding. executeBindings copies the input field, cast to String, into the label and sets
 * the primary view's text to null. invalidateAll sets bit 0x4, which both masks include, so the
 * first pass updates both views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.southeastky.R;

public class TitleBinding extends LinkBaseBinding  {

    public TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Without an id map, mapBindings fills 3 slots: slot 1 is the label, slot 2 the primary
        // text view and slot 0 the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.label.setTag(null);
        ((TextView) this.primary).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Reports any id as set but stores nothing, so the title can only come from the input
        // field.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constructor used here leaves input and container null, so title is null unless input
        // is assigned later. A non-String input throws ClassCastException. A non-null container
        // makes requireNull throw before any text is set.
        java.lang.String title = (java.lang.String) input;
        StreamTypes.requireNull(container);
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.primary, null);
        }
    }
    /* dirty flags: 0x1 title, 0x2 icon, 0x4 first binding */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
