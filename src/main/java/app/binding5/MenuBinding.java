/*
 * Concrete binding for the menu screen whose only binding work is attaching a click listener to
 * the floating action button; a click posts a new Event to the view model's mutableBadges when a
 * view model is set. Setting the view model only stores it and marks bit 1, while executeBindings
 * acts on bit 2, which invalidateAll sets, because the handler reads viewModel at click time.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.classsection.menu.ClassSectionMenuViewModel;
import app.di3.Event;

import callback.ClickListener;

import io.alterac.blurkit.BlurLayout;

public class MenuBinding extends ContentBinding implements ClickListener.Callback {
    public final View.OnClickListener clickListener;
    public long dirtyFlags;
    /**
     * Places the recycler view, found by its id, in slot 2 of the bindings array passed to the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.branelor.southeastky.R.id.rv_classes_section_menu, 2);
    }

    public MenuBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 the blur layout, 1 the fab, 2 the recycler view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private MenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (BlurLayout)(bindings[0]), (FloatingActionButton)(bindings[1]), (RecyclerView)(bindings[2]));
        this.dirtyFlags = -1L;
        this.blurLayout.setTag(null);
        this.fab.setTag(null);
        view.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ClassSectionMenuViewModel classSectionMenuViewModel = this.viewModel;
        // A tap before setViewModel is ignored.
        if (!(classSectionMenuViewModel != null)) {
            return;
        }
        classSectionMenuViewModel.mutableBadges.setValue(new Event<>(new Object()));
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set by invalidateAll
        if ((flags & 2) != 0) {
            this.fab.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than adds to, any pending bits, so a pending view-model bit is
            // dropped; nothing is lost, since bit 1 triggers no view work.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ClassSectionMenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 45, the view model, is accepted; any other id returns false so the
        // caller knows it was not bound.
        if (45 != variableId) {
            return false;
        }
        setViewModel((ClassSectionMenuViewModel) variable);
        return true;
    }
}
