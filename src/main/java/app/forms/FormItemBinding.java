package app.forms;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;
import com.google.android.material.textview.MaterialTextView;

import app.clicks.FormItemClickHandler;
import app.forms.ui.FormsV2ListViewModel;
import app.ui.binding.TextBindingAdapter;
import form3.FormUI;

public class FormItemBinding extends AbstractFormItemBinding implements FormItemClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;
    public final ConstraintLayout itemContainer;
    public final com.google.android.material.textview.MaterialTextView labelView;
    public final View.OnClickListener clickListener;


    public FormItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.dirtyFlags = -1L;
        this.itemContainer = (ConstraintLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.labelView = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new FormItemClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(FormsV2ListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void setItem(FormUI SectionItem) {
        this.sectionItem = SectionItem;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String sectionItemTitle = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormUI sectionItem = this.sectionItem;
        if ((dirtyFlags & 5L) != 0 && (sectionItem != null)) {
            sectionItemTitle = sectionItem.title;
        }

        if ((dirtyFlags & 4L) != 0) {

            this.itemContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextBindingAdapter.setText(this.labelView, sectionItemTitle);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }
    
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.end_icon, 2);
    }
}
