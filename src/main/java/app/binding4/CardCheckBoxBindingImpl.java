/*
 * Keeps a card checkbox's label and checked state in step with an AnswerOption. setModel stores
 * the model, sets bit 0x1 and requests a rebind. executeBindings later snapshots and clears the
 * flags under the lock, reads the model once and pushes its title and selected state into the
 * checkbox. Bit 0x4 stands for a full invalidation, and the constructor sets it through
 * invalidateAll.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.branelor.southeastky.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import formdetails.FormDetailsViewModel;
import survey.question.AnswerOption;

public class CardCheckBoxBindingImpl extends CardCheckBoxBinding  {

    public CardCheckBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the card container and index 1 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private CardCheckBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCheckBox) bindings[1]
            );
        ((MaterialCardView) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setModel(@Nullable AnswerOption Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any full-invalidation bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 19, the same id setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }
    @Override
    public void setViewState(@Nullable FormDetailsViewModel ViewState) {
        // Only the field is set; no dirty bit is raised and no rebind is requested.
        this.mViewState = ViewState;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing inside the lock means a setModel that races with this pass
            // sets its bit again and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        AnswerOption model = mModel;
        boolean modelSelected = false;

        // 0x5 covers both the model bit and the full-invalidation bit; after setModel the flags
        // are 0x1, and 0x1 & 0x5 is nonzero, so the model is read.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model the title stays null and selected stays false, so the checkbox
            // ends up blank and unchecked.
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
                // read model.selected
                modelSelected = model.getSelected();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, modelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, modelTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 19 is accepted; any other id returns false and leaves the model alone, and a
        // value of the wrong type throws ClassCastException.
        if (19 == variableId) {
            setModel((AnswerOption) variable);
            return true;
        }
        return false;
    }
}
