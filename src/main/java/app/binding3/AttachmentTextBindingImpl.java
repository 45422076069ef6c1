/*
 * Concrete binding for the attachment text layout that only locates views; with no variables to
 * bind, executeBindings just clears the dirty flag.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.branelor.southeastky.R;

public class AttachmentTextBindingImpl extends AttachmentTextBinding {
    /**
     * Maps each view's resource id to its slot in the bindings array built by mapBindings.
     */
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    static {
        SPARSE_IDS.put(R.id.tv_title, 1);
        SPARSE_IDS.put(R.id.btn_preview_attachment, 2);
        SPARSE_IDS.put(R.id.btn_download_attachment, 3);
        SPARSE_IDS.put(R.id.btn_report_attachment, 4);
        SPARSE_IDS.put(R.id.btn_remove_flag_attachment, 5);
    }
    public long dirtyFlags = -1;
    public AttachmentTextBindingImpl(DataBindingComponent component, View root) {
        // There are six slots: 0 is the root ConstraintLayout, and 1 to 5 are the ids registered
        // above.
        this(component, root, mapBindings(component, root, 6, null, SPARSE_IDS));
    }
    private AttachmentTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order is title 1, preview 2, download 3, report 4 and remove-flag 5, reordered here
        // to match the base constructor's parameters.
        super(component, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Setting 1 keeps hasPendingBindings true until the next executeBindings resets it to
            // 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports false.
        return false;
    }
}
