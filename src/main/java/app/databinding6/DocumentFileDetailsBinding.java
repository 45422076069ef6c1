/*
 * Shows one file's icon, name and size in the details layout. setFile, or setVariable with id 12,
 * stores the file, sets dirty bit 1 and requests a rebind. The constructor's invalidateAll sets
 * bit 2 so the first pass fills the views even with no file. executeBindings takes and clears the
 * flags under the lock, then sends the extension to FileIconUtils and the size and name to the
 * text views. No observable fields are watched, so only setFile or invalidateAll refresh the
 * views.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.documents.ui.FileIconUtils;

public class DocumentFileDetailsBinding extends DocumentFileBindingBase {
    /**
     * Maps layout ids of views without binding expressions to slots 4 to 9 of the array that
     * mapBindings fills; slots 0 to 3 hold the root, icon, name and size views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 means the file changed and bit 2 means full invalidate; the initial -1 is replaced by
     * 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(com.branelor.southeastky.R.id.view_shape, 4);
        viewIdMap.put(com.branelor.southeastky.R.id.view_separator, 5);
        viewIdMap.put(com.branelor.southeastky.R.id.button_send_file, 6);
        viewIdMap.put(com.branelor.southeastky.R.id.button_download_file, 7);
        viewIdMap.put(com.branelor.southeastky.R.id.button_copy_file_link, 8);
        viewIdMap.put(com.branelor.southeastky.R.id.button_view_details, 9);
    }

    public DocumentFileDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // The slot count of 10 is one more than the highest slot, 9, in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private DocumentFileDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The cast order must match the base constructor: slot 8 is copy-link, 7 download, 6 send,
        // 9 the view-details button, then icon 1, size text 3, name text 2, separator 5 and shape
        // 4.
        super(bindingComponent, view, 0, (MaterialButton) bindings[8], (MaterialButton) bindings[7], (MaterialButton) bindings[6], (MaterialButton) bindings[9], (ImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (View) bindings[5], (View) bindings[4]);
        // These tags only served mapBindings to find the views, so they are cleared once the views
        // are in fields.
        this.fileIcon.setTag(null);
        this.fileSizeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fileNameText.setTag(null);
        // Stores this binding on the root view under the dataBinding id so the binding can be
        // looked up from the view.
        view.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the file variable id, the same id setFile passes to notifyPropertyChanged; any
        // other id returns false so the caller knows it was not handled.
        if (12 == variableId) {
            setFile((DocumentsFileUI) variable);
            return true;
        }
        return false;
    }

    @Override // app.databinding6.DocumentFileBindingBase
    public void setFile(DocumentsFileUI documentsFileUI) {
        this.file = documentsFileUI;
        // The flags are changed under the same monitor that executeBindings uses to read and clear
        // them, so no update is lost between the read and the reset.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String str;
        long j;
        String str2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentsFileUI documentsFileUI = this.file;
        String str3 = null;
        // Mask 3 accepts either the file bit or the invalidate bit. A null file leaves name, size
        // and extension null, so the views are cleared rather than skipped; e.g. right after
        // construction the flags are 2 with no file, so the icon gets a null extension and both
        // texts get null.
        if ((j & 3) == 0 || documentsFileUI == null) {
            str = null;
            str2 = null;
        } else {
            String name = documentsFileUI.getName();
            String fileExtension = documentsFileUI.getFileExtension();
            str = documentsFileUI.getFileSize();
            str3 = fileExtension;
            str2 = name;
        }
        if ((j & 3) != 0) {
            FileIconUtils.setFileIcon(this.fileIcon, str3);
            TextViewBindingAdapter.setText(this.fileSizeText, str);
            TextViewBindingAdapter.setText(this.fileNameText, str2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the 2 left by invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
