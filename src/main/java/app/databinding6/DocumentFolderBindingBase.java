/*
 * Abstract binding base for a folder row: it holds the bound folder and list view model, and keeps
 * the item-count text, folder-name text and bottom separator. The subclass implements setFolder
 * and setViewModel to store the values and schedule a rebind. The static inflate inflates into the
 * given parent with the default binding component.
 */
package app.databinding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentsFolderUI;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.documents.ui.DocumentsListViewModel;

public abstract class DocumentFolderBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Read by the subclass both when binding and when the row is clicked; set it through setFolder
     * so the views are marked dirty.
     */
    public DocumentsFolderUI folder;
    /**
     * Set through setViewModel; until it is set, a row click does nothing.
     */
    public DocumentsListViewModel viewModel;
    public final MaterialTextView itemCountText;
    public final MaterialTextView folderNameText;
    public final View bottomSeparator;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setFolder(DocumentsFolderUI documentsFolderUI);

    public abstract void setViewModel(DocumentsListViewModel documentsListViewModel);

    public DocumentFolderBindingBase(Object obj, View view, int i, MaterialButton materialButton, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, View view2) {
        super(obj, view, i);
        this.itemCountText = materialTextView;
        this.folderNameText = materialTextView2;
        this.bottomSeparator = view2;
    }

    public static DocumentFolderBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The view is attached to root only when attachToRoot is true; otherwise root only
        // supplies layout parameters to the inflated view.
        return ViewDataBinding.inflateInternal(inflater, com.branelor.southeastky.R.layout.documents_folder_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
