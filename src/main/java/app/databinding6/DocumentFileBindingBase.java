/*
 * Abstract data-binding base for a file details view: it holds the bound file and the views for
 * copy-link, download and send buttons, the file icon, and the size and name texts. A subclass
 * implements setFile to store the file and schedule a rebind. The static inflate builds the
 * binding through the library's inflateInternal with the default binding component.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DocumentFileBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned by the subclass's setFile, which also marks it dirty and requests a rebind; writing
     * the field directly skips both, so the views would not update.
     */
    public DocumentsFileUI file;
    public final MaterialButton copyLinkButton;
    public final MaterialButton downloadButton;
    public final MaterialButton sendButton;
    public final ImageView fileIcon;
    public final MaterialTextView fileSizeText;
    public final MaterialTextView fileNameText;

    static {
        DEFAULT_VALUE = 0;
    }

    public DocumentFileBindingBase(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, View view2, View view3) {
        super(obj, view, i);
        this.copyLinkButton = materialButton;
        this.downloadButton = materialButton2;
        this.sendButton = materialButton3;
        this.fileIcon = imageView;
        this.fileSizeText = materialTextView;
        this.fileNameText = materialTextView2;
    }

    public abstract void setFile(DocumentsFileUI documentsFileUI);

    public static DocumentFileBindingBase inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view to a container itself.
        return ViewDataBinding.inflateInternal(inflater, com.branelor.southeastky.R.layout.documents_interaction_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
