/*
 * Binds one file row of the documents list: icon, name, size, a bottom separator and an action
 * button, and turns two clicks into view-model navigation. Dirty bit 1 is the file, 2 the view
 * model and 4 a full invalidate; executeBindings uses them to choose which views to refresh. Two
 * ClickListener objects with ids 1 and 2 call back into _internalCallbackOnClick, which reads the
 * current file and view model at click time. The listeners are attached only on the
 * full-invalidate pass after construction.
 */
package app.databinding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding3.ViewBindings;

import callback.ClickListener;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.documents.ui.DocumentsListViewModel;
import app.documents.ui.DocumentsToDetailAction;
import app.documents.ui.DocumentsToShareAction;
import app.documents.ui.FileIconUtils;

import app.handlers.BaseViewModel;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class DocumentFileItemBinding extends ItemDocumentBinding implements ClickListener.Callback {
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Id 1 marks a row click and id 2 an action-button click in _internalCallbackOnClick.
     */
    public final View.OnClickListener rootClickListener;
    public final View.OnClickListener buttonClickListener;

    public DocumentFileItemBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, so all six slots come from tagged views in the layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private DocumentFileItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The cast order has to match the ItemDocumentBinding constructor parameters exactly; slot
        // 0 is kept below as the row root.
        super(bindingComponent, view, 0, (MaterialButton) bindings[3], (AppCompatImageView) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (View) bindings[1]);
        this.actionButton.setTag(null);
        this.fileIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fileSizeText.setTag(null);
        this.fileNameText.setTag(null);
        this.bottomSeparator.setTag(null);
        view.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        this.rootClickListener = new ClickListener(this, 1);
        this.buttonClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override // callback.ClickListener.Callback
    public final void _internalCallbackOnClick(int i, View view) {
        // Row click: does nothing until a view model is set; a file must be set by then, since
        // checkNotNullParameter throws on null. The sort order is set to 0 before navigating to
        // the file's detail action.
        if (i == 1) {
            DocumentsFileUI documentsFileUI2 = this.file;
            DocumentsListViewModel documentsListViewModel = this.viewModel;
            if (!(documentsListViewModel != null)) {
                return;
            }
            Objects.requireNonNull(documentsListViewModel);
            Intrinsics.checkNotNullParameter(documentsFileUI2, "file");
            documentsListViewModel.getSortOrder().setValue(0);
            documentsListViewModel.navigate(new DocumentsToDetailAction(documentsFileUI2));
        } else if (i == 2) {
            DocumentsFileUI documentsFileUI = this.file;
            BaseViewModel baseViewModel = this.viewModel;
            if (baseViewModel != null) {
                Objects.requireNonNull(baseViewModel);
                Intrinsics.checkNotNullParameter(documentsFileUI, "file");
                baseViewModel.navigate(new DocumentsToShareAction(documentsFileUI));
            }
        }
    }

    @Override // app.databinding6.ItemDocumentBinding
    public void setFile(DocumentsFileUI documentsFileUI) {
        this.file = documentsFileUI;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 12 is the file property id, matching the details binding.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override // app.databinding6.ItemDocumentBinding
    public void setViewModel(DocumentsListViewModel documentsListViewModel) {
        this.viewModel = documentsListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 45 is the view-model property id.
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values can be set only through setFile and setViewModel.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed here, so there is no field change to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        boolean z;
        String str2;
        boolean z2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentsFileUI documentsFileUI = this.file;
        DocumentsListViewModel documentsListViewModel = this.viewModel;
        String str3 = null;
        // Whether the action button is shown; web pages and links have none
        boolean z3 = false;
        // Mask 7 covers file, view model and full invalidate. Name, size and child flag are read
        // only under mask 5, file or full invalidate; the separator is shown for files that are
        // not child files.
        if ((j & 7) != 0) {
            if ((5 & j) != 0) {
                if (documentsFileUI != null) {
                    str2 = documentsFileUI.getName();
                    z = documentsFileUI.getChildFile();
                    str = documentsFileUI.getFileSize();
                } else {
                    str = null;
                    str2 = null;
                    z = false;
                }
                z2 = !z;
            } else {
                str = null;
                str2 = null;
                z2 = false;
            }
            // The extension is read whenever any bit is set, because both the icon and the button
            // depend on it.
            if (documentsFileUI != null) {
                str3 = documentsFileUI.getFileExtension();
            }
            // The button is shown only with a view model and a lowercased extension that does not
            // contain htm and is not link. E.g. PDF becomes pdf, passes both tests and shows the
            // button; HTML becomes html, contains htm and hides it. With a view model set, the
            // extension must not be null, since checkNotNullParameter throws on null.
            if (documentsListViewModel != null) {
                Intrinsics.checkNotNullParameter(str3, "fileExtension");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String lowerCase = str3.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (!kotlin.text.StringsKt.contains(lowerCase, "htm", false)) {
                    Locale locale2 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                    String lowerCase2 = str3.toLowerCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                    if (!Intrinsics.areEqual(lowerCase2, "link")) {
                        z3 = true;
                    }
                }
            }
        } else {
            str2 = null;
            str = null;
            z2 = false;
        }
        // Button visibility depends on both file and view model, so it updates on any of the three
        // bits.
        if ((7 & j) != 0) {
            ViewBindings.setVisibility(this.actionButton, z3);
        }
        // Listeners are attached only on the full-invalidate pass; they read file and view model
        // when clicked, so later setter calls need no new listener.
        if ((4 & j) != 0) {
            this.actionButton.setOnClickListener(this.buttonClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        // Views fed only by the file refresh under mask 5; str3 is the extension read above, or
        // null without a file.
        if ((j & 5) != 0) {
            FileIconUtils.setFileIcon(this.fileIcon, str3);
            TextViewBindingAdapter.setText(this.fileSizeText, str);
            TextViewBindingAdapter.setText(this.fileNameText, str2);
            ViewBindings.setVisible(this.bottomSeparator, z2);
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
            // 4 is the full-invalidate bit, the only bit that attaches the click listeners.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
