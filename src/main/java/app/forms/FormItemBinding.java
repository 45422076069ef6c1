/*
 * Binds one form row: it shows the FormUI item's title in a label and opens the form's details
 * screen when the row container is clicked. Setters for the item (variable 14) and the view model
 * (variable 45) set dirty bits and request a rebind. executeBindings sets the label from the item
 * and attaches the click listener once. The click path reads both fields only at click time, so
 * the view model needs no binding pass of its own.
 */
package app.forms;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.navigation.Navigation;
import callback.ClickListener;
import app.forms.ui.FormsV2ListToDetailsAction;
import app.forms.ui.FormsV2ListViewModel;
import app.ui.text.TextBindingAdapter;
import form3.FormUI;

public class FormItemBinding extends AbstractFormItemBinding implements ClickListener.Callback {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the item was set, bit 2 means the view model was set, and bit 4 means a full
     * invalidation.
     */
    public long dirtyFlags;
    public final ConstraintLayout itemContainer;
    public final com.google.android.material.textview.MaterialTextView labelView;
    public final View.OnClickListener clickListener;


    public FormItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the container, 1 is the label, and 2 is the end icon, found
        // by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.dirtyFlags = -1L;
        this.itemContainer = (ConstraintLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.labelView = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.labelView.setTag(null);
        // Tags the root view with this binding under R.id.dataBinding, so the binding can later be
        // found from the view.
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    // Opens the form the item shows
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        FormsV2ListViewModel viewModel = this.viewModel;
        FormUI item = this.sectionItem;
        // Does nothing until both the view model and the item are set. The mapper turns the FormUI
        // into the model carried by the navigation action, and the nav controller is looked up
        // from the clicked view.
        if (viewModel != null && item != null) {
            Navigation.findNavController(view).navigate(new FormsV2ListToDetailsAction(viewModel.getMapper().toFormV2(item)));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the view model (45) and the item (14), and false for any other id.
        if (45 == variableId) {
            setViewModel((FormsV2ListViewModel) variable);
        } else if (14 == variableId) {
            setItem((FormUI) variable);
        } else {
            return false;
        }
        return true;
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
        // Mask 5 is the item bit plus the full invalidation bit; setting only the view model (bit
        // 2) changes nothing here. A null item leaves the title null, so the label is cleared.
        if ((dirtyFlags & 5L) != 0 && (sectionItem != null)) {
            sectionItemTitle = sectionItem.getTitle();
        }

        if ((dirtyFlags & 4L) != 0) {

            // Bit 4 is set only by invalidateAll, so the listener is attached on the first pass
            // and after each full invalidation.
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
            // Assigns 4 rather than ORing; because mask 5 includes bit 4, the title is still
            // refreshed.
            dirtyFlags = 4;
        }
        requestRebind();
    }
    
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.end_icon, 2);
    }
}
