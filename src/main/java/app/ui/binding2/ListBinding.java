/*
 * Binds a layout with several top-level views, exposing a RecyclerView and a text view but no
 * variables. The dirty flag only tracks whether a rebind was requested, since executeBindings
 * writes nothing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public class ListBinding extends ListBindingBase {
    public long dirtyFlags;

    public ListBinding(DataBindingComponent bindingComponent, View[] views) {
        // Maps across all root views into two slots: 0 holds the RecyclerView and 1 the text view.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 2, null, null));
    }

    private ListBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // views[0] serves as this binding's root. setRootTag below tags every root view so each
        // one leads back to this binding.
        super(bindingComponent, views[0], 0, (RecyclerView) bindings[0], (MaterialTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.recyclerView.setTag((Object) null);
        this.textView.setTag((Object) null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }
}
