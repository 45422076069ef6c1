/*
 * Binds one attachment row. The item's file name drives the label text, the icon and the content
 * descriptions, and a click on the row asks the view model to select the row's position. Setters
 * record what changed as bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the object's lock and updates only the views that the set bits cover.
 * The view model and position are never pushed into views; they are read when a click arrives.
 */
package app.submit_assignment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import app.attachment.ui.AttachmentUI;
import app.attachments3.AttachmentBindingsKt;
import app.submitassignment.SubmitAssignmentViewModel;

import callback.ClickListener;

public class AttachmentItemBindingImpl extends AttachmentItemBinding implements ClickListener.Callback {

    /**
     * Slot 3 of the bindings array is the delete button, found by id; slots 0 to 2 are the tagged
     * root, image and text views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.b_delete_attachment, 3);
    }
    /**
     * Bits are 0x1 for the view model, 0x2 for the position, 0x4 for the item and 0x8 for a full
     * refresh. The constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    // variables
    public final View.OnClickListener mCallback1;

    public AttachmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AttachmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model, which arrives as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Runs after mCallback1 is created, so the first executeBindings has a listener to attach
        // to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet executeBindings tests 0xc, so a full refresh rebinds both
                // the item views and the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SubmitAssignmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setItem(AttachmentUI Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids not listed here make this return false, telling the caller the variable belongs
        // elsewhere. A value of the wrong type throws ClassCastException.
        if (45 == variableId) {
            setViewModel((SubmitAssignmentViewModel) variable);
        } else if (4 == variableId) {
            setItem((AttachmentUI) variable);
        } else if (26 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SubmitAssignmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SubmitAssignmentViewModel ViewModel, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemFileName = null;
        AttachmentUI item = mItem;

        // Example: setItem on an already bound row leaves only 0x4, so the label, icon and
        // descriptions update but the listener is not reattached. A null item gives a null file
        // name, which is passed to every setter.
        if ((dirtyFlags & 0xcL) != 0) {



                if (item != null) {
                    // read item.fileName
                    itemFileName = item.getFileName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(itemFileName);
                this.textView.setContentDescription(itemFileName);
            }
            AttachmentBindingsKt.bindAttachmentIcon(this.imageView, item);
            TextBindingAdapter.setText(this.textView, itemFileName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int flag, View boundView) {


        // The flag is not checked because this binding creates a single callback. A null view
        // model makes the click a no-op, while a null position is passed on unchanged.
        Integer position = mPosition;
        SubmitAssignmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectTab(position);
        }
    }
}
