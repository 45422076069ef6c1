/*
 * Binds a folder row: folder name, an item count using a singular or plural string, and a bottom
 * separator. A row click posts the folder id to the view model's selected-folder LiveData when the
 * folder is a child folder or a root directory. Bit 1 is the folder, 2 the view model and 4 a full
 * invalidate; during a pass executeBindings adds bits 8/16 for child status and 128/256 for the
 * count wording, then builds only the strings those bits select. No view depends on the view
 * model, which is read only at click time.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding3.ViewBindings;

import callback.ClickListener;

import com.branelor.materials.documents.ui.models.DocumentUI;
import com.branelor.materials.documents.ui.models.DocumentsFolderUI;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.documents.ui.DocumentsListViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class DocumentFolderItemBinding extends DocumentFolderBindingBase implements ClickListener.Callback {
    /**
     * The icon and action button have no binding expressions and are found by id at slots 4 and 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final View.OnClickListener folderClickListener;
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(com.branelor.southeastky.R.id.img_folder_icon, 4);
        viewIdMap.put(com.branelor.southeastky.R.id.btn_action, 5);
    }

    public DocumentFolderItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private DocumentFolderItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 goes to the item-count text and slot 2 to the folder-name text; the button and
        // icon slots are passed in the base constructor's order.
        super(bindingComponent, view, 0, (MaterialButton) bindings[5], (AppCompatImageView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemCountText.setTag(null);
        this.folderNameText.setTag(null);
        this.bottomSeparator.setTag(null);
        view.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        this.folderClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // callback.ClickListener.Callback
    public final void _internalCallbackOnClick(int i, View view) {
        DocumentUI documentUI = this.folder;
        DocumentsListViewModel documentsListViewModel = this.viewModel;
        boolean z = true;
        if (documentsListViewModel != null) {
            Objects.requireNonNull(documentsListViewModel);
            Intrinsics.checkNotNullParameter(documentUI, "folder");
            // E.g. childFile false and rootDirectory true leave z true, so the id is posted; both
            // false set z to false, the folder is dropped and nothing is posted.
            if (!documentUI.getChildFile() && !documentUI.getRootDirectory()) {
                z = false;
            }
            if (!z) {
                documentUI = null;
            }
            if (documentUI != null) {
                documentsListViewModel.getSelectedFolderId().postValue(documentUI.getId());
            }
        }
    }

    @Override // app.databinding6.DocumentFolderBindingBase
    public void setFolder(DocumentsFolderUI documentsFolderUI) {
        this.folder = documentsFolderUI;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override // app.databinding6.DocumentFolderBindingBase
    public void setViewModel(DocumentsListViewModel documentsListViewModel) {
        this.viewModel = documentsListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        boolean z;
        String name;
        boolean z2;
        String str;
        boolean z3;
        int i;
        boolean z4;
        String str2;
        boolean z5;
        int visibility;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentsFolderUI documentsFolderUI = this.folder;
        // Mask 5 is folder or full invalidate; a null folder gives a null name, count 0 and not a
        // child.
        if ((5 & j) != 0) {
            if (documentsFolderUI != null) {
                String folderName = documentsFolderUI.getFolderName();
                int itemsCount = documentsFolderUI.getItemsCount();
                z5 = documentsFolderUI.getChildFile();
                i = itemsCount;
                name = folderName;
            } else {
                name = null;
                i = 0;
                z5 = false;
            }
            if ((j & 5) != 0) {
                // Bit 16 marks a child folder and bit 8 a folder that is not a child; only bit 8
                // causes getRootDirectory to be read.
                j = z5 ? j | 16 : j | 8;
            }
            // A count other than 1 sets bit 256 and later formats folder_number_items; a count of
            // exactly 1 sets bit 128 and formats folder_number_item, so 0 and 2 both take the
            // first string.
            boolean z6 = i != 1;
            boolean z7 = !z5;
            if ((j & 5) != 0) {
                j = z6 ? j | 256 : j | 128;
            }
            str = name;
            z4 = z6;
            z2 = z5;
            z3 = z7;
        } else {
            i = 0;
            str = null;
            z4 = false;
            z2 = false;
            z3 = false;
        }
        // For a child folder bit 8 is clear and this stays false, but it is forced to true further
        // down.
        boolean rootDirectory = (j & 8) != 0 ? documentsFolderUI != null ? documentsFolderUI.getRootDirectory() : false : false;
        String str3;
        if ((256 & j) != 0) {
            // The count is the format argument for both strings; only the one whose bit is set is
            // built.
            str3 = this.itemCountText.getResources().getString(com.branelor.southeastky.R.string.folder_number_items, Integer.valueOf(i));
        } else {
            str3 = null;
        }
        if ((j & 128) != 0) {
            str2 = this.itemCountText.getResources().getString(com.branelor.southeastky.R.string.folder_number_item, Integer.valueOf(i));
        } else {
            str2 = null;
        }
        if ((5 & j) != 0) {
            // The item count is shown for child and root folders only
            if (z2) {
                rootDirectory = true;
            }
            if (z4) {
                // E.g. count 3 uses the folder_number_items text, while count 1 keeps the
                // folder_number_item text.
                str2 = str3;
            }
            z = rootDirectory;
            j |= z ? 64 : 32;
            // 8 is View.GONE and 0 is View.VISIBLE.
            visibility = !z ? 8 : 0;
        } else {
            visibility = 0;
            str2 = null;
        }
        // The row listener is attached once, on the full-invalidate pass; it reads folder and view
        // model when clicked.
        if ((4 & j) != 0) {
            this.rootLayout.setOnClickListener(this.folderClickListener);
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.itemCountText, str2);
            this.itemCountText.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.folderNameText, str);
            // The separator is hidden for child folders.
            ViewBindings.setVisible(this.bottomSeparator, z3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
