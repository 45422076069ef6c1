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

    public final MaterialButton button;
    public final AppCompatImageView icon;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;
    public final View divider;
    public DocumentsFileUI file;
    public DocumentsListViewModel viewModel;

    public ItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, AppCompatImageView icon, MaterialTextView title, MaterialTextView subtitle, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    public abstract void setFile(DocumentsFileUI file);

    public abstract void setViewModel(DocumentsListViewModel viewModel);
}
