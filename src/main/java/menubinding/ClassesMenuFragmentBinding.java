/*
 * Data binding for the classes menu fragment. It keeps dirty bits: 1 means the current-ward
 * LiveData changed, 2 means the view model was set, and 4 means a full invalidate. setViewModel
 * and changes to the observed ward set these bits. executeBindings then re-reads the view model's
 * current ward, re-registers it as local field 0, and writes the ward's display name into the
 * action button.
 */
package menubinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.zendavio.ZendaVioViewModel;
import com.google.android.material.button.MaterialButton;
import androidx.recyclerview.widget.RecyclerView;

import ui.WardUI;
import ui.binding.ZendaVioFragmentBinding;

/** Binds the classes menu: the ward picker button names the ward whose classes show. */
public class ClassesMenuFragmentBinding extends ZendaVioFragmentBinding {
    /**
     * Slots 1 to 3 are found by view id. Slots 0 and 4 are not in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.branelor.southeastky.R.id.tv_title, 1);
        sViewsWithIds.put(com.branelor.southeastky.R.id.b_back, 2);
        sViewsWithIds.put(com.branelor.southeastky.R.id.rv_classes, 3);
    }

    /**
     * All bits set, so nothing is considered bound yet. invalidateAll in the constructor replaces
     * this with 4.
     */
    private long dirtyFlags = -1L;

    public ClassesMenuFragmentBinding(DataBindingComponent component, View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ClassesMenuFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 1 is the number of observable locals: the current-ward LiveData, at local id 0.
        super(component, root, 1, (TextView) bindings[1], (ImageButton) bindings[2], (RecyclerView) bindings[3],
                (MaterialButton) bindings[4]);
        ((View) bindings[0]).setTag(null);
        actionButton.setTag(null);
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(ZendaVioViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The dirty bits are only read and written under this lock.
            dirtyFlags |= 2;
        }
        // 45 is the view model's variable id, the same one setVariable accepts.
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (45 != variableId) {
            return false;
        }
        setViewModel((ZendaVioViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local 0 with field id 0 (its whole value) is tracked; anything else reports no
        // change.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change during the rebind sets fresh
            // bits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // 7 covers all three bits: flags 2 after setViewModel or 1 after a ward update both rebind
        // the text.
        if ((flags & 7) != 0) {
            LiveData<WardUI> currentWard = viewModel != null ? viewModel.getCurrentWard() : null;
            // Moves the observation to the new view model's LiveData, or drops it when there is
            // none.
            updateLiveDataRegistration(0, currentWard);
            WardUI ward = currentWard != null ? currentWard.getValue() : null;
            // With no view model or no ward yet, the button text is set to null.
            TextViewBindingAdapter.setText(actionButton, ward != null ? ward.getDisplayName() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }
}
