/*
 * Abstract data binding for one document list row, exposing its action button, icon, name and size
 * texts and bottom separator. It holds two binding variables, the row's DocumentsFileUI and the
 * shared DocumentsListViewModel. A generated subclass is expected to implement the setters and
 * write them into the views.
 */
package app.databinding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.documents.ui.DocumentsListViewModel;

public abstract class ItemDocumentBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final MaterialButton actionButton;
    public final AppCompatImageView fileIcon;
    public final MaterialTextView fileSizeText;
    public final MaterialTextView fileNameText;
    public final View bottomSeparator;
    /**
     * File shown by this row, set through setFile.
     */
    public DocumentsFileUI file;
    /**
     * List view model made available to this row's bindings.
     */
    public DocumentsListViewModel viewModel;

    /**
     * Argument names differ from the fields: title goes to fileNameText, subtitle to fileSizeText
     * and divider to bottomSeparator.
     */
    public ItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, AppCompatImageView icon, MaterialTextView title, MaterialTextView subtitle, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = button;
        this.fileIcon = icon;
        this.fileNameText = title;
        this.fileSizeText = subtitle;
        this.bottomSeparator = divider;
    }

    public abstract void setFile(DocumentsFileUI file);

    public abstract void setViewModel(DocumentsListViewModel viewModel);

    /**
     * Inflates the row layout into root; attachToRoot decides whether the new view is added to
     * root at once or left for the caller, such as an adapter.
     */
    public static ItemDocumentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.branelor.southeastky.R.layout.documents_file_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
