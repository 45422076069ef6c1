/*
 * Concrete binding for the download dialog that copies a DocumentsFileUI into the icon and name
 * views. setFile stores the file, marks bit 1 in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock and writes the views only when
 * bit 1 or bit 2 is set. Bit 2 comes from invalidateAll, which the constructor calls, so the first
 * pass always runs even before a file is set. The dirty flags are the only state shared between
 * the setter and the binding pass.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.documents.ui.FileIconUtils;


import androidx.databinding.adapters.TextViewBindingAdapter;

public class DownloadDialogBindingImpl extends DownloadDialogBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills; only slots 3 and 4 are found by
     * id here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public DownloadDialogBindingImpl(DataBindingComponent bindingComponent, View rootLayout) {
        // Five slots are reserved, 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, rootLayout, ViewDataBinding.mapBindings(bindingComponent, rootLayout, 5, null, VIEWS_WITH_IDS));
    }

    private DownloadDialogBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 3 (the progress bar) is passed to the parent constructor, while the other slots
        // fill the icon, name and cancel button fields.
        super(bindingComponent, rootView, 0, (MaterialButton) bindings[4], (ImageView) bindings[1], (ProgressBar) bindings[3], (TextView) bindings[2]);
        // Clears the tags on the bound views once mapBindings has located them.
        this.icon.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.name.setTag(null);
        // Registers this binding on the root view under the dataBinding tag.
        rootView.setTag(R.id.dataBinding, this);
        // Requests the first binding pass for the new binding.
        invalidateAll();
    }

    static {
        VIEWS_WITH_IDS.put(R.id.pb_documents_download_dialog, 3);
        VIEWS_WITH_IDS.put(R.id.b_documents_download_dialog_cancel, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the variable id for file; any other id returns false to show it was not handled
        // here.
        if (12 == variableId) {
            setFile((DocumentsFileUI) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFile(DocumentsFileUI file) {
        this.file = file;
        // The flag update is synchronized because executeBindings reads and resets the same field
        // under this lock.
        synchronized (this) {
            // Bit 1 marks the file as changed.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting the flags inside the lock ensures that a setFile arriving during this pass
            // sets a fresh bit and causes another rebind.
            this.mDirtyFlags = 0;
        }
        DocumentsFileUI file = this.file;
        // Mask 3 covers bit 1 from setFile and bit 2 from invalidateAll, so either one rebinds
        // both views.
        long fileDirty = dirtyFlags & 3L;
        String fileName = null;
        String iconExtension;
        String label;
        if (fileDirty != 0L) {
            String fileExtension;
            if (file != null) {
                fileExtension = file.getFileExtension();
                fileName = file.getFileName();
            } else {
                fileExtension = null;
            }
            // For example, name "report" and extension "pdf" give "report.pdf". A null file leaves
            // both parts null, and string concatenation renders that as "null.null".
            label = fileName + "." + fileExtension;
            iconExtension = fileExtension;
        } else {
            label = null;
            iconExtension = null;
        }
        if (fileDirty != 0L) {
            // The icon is chosen from the raw extension, which can be null when no file is set.
            FileIconUtils.setFileIcon(this.icon, iconExtension);
            TextViewBindingAdapter.setText(this.name, label);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 2, which still falls inside the 3L mask checked by
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
