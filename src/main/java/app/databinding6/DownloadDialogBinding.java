/*
 * Abstract data binding for the download dialog layout, holding the cancel button, file icon and
 * name views plus a DocumentsFileUI variable. DownloadDialogBindingImpl supplies setFile and the
 * code that writes the file into the views. inflate builds the view tree from the layout resource
 * and returns the binding attached to it.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.google.android.material.button.MaterialButton;

public abstract class DownloadDialogBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final MaterialButton cancelButton;
    public final ImageView icon;
    public final TextView name;
    /**
     * Last value passed to setFile; the implementation reads it on each binding pass.
     */
    public DocumentsFileUI file;

    public DownloadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton cancelButton, ImageView icon, ProgressBar loading, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.icon = icon;
        this.name = name;
    }

    public abstract void setFile(DocumentsFileUI file);

    /**
     * Inflates with no parent and without attaching, using the default binding component, so the
     * caller places the root view itself.
     */
    public static DownloadDialogBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.branelor.southeastky.R.layout.documents_download_dialog_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
