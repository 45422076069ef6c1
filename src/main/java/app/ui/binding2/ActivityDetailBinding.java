/*
 * Concrete binding for the attachments bottom sheet that mirrors five LiveData values of
 * AttachmentsViewModel into button visibility and the title text. Changes are tracked as bits in
 * pendingDirtyFlags: a LiveData change sets its own bit through onFieldChange, setViewModel sets
 * 0x20 and invalidateAll sets 0x40. executeBindings takes and clears the bits under the object
 * lock, then re-reads and re-applies only the values whose bits are set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.attachments3.AttachmentsViewModel;

import app.ui.binding3.ViewBindings;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

public class ActivityDetailBinding extends ActivityBindingBase {
    /**
     * Built once per class; maps tv_title to index 8 of the nine-slot array that mapBindings
     * fills.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 allOtherSelected, 2 canUpload, 4 message, 8 loading, 0x10 allImagesSelected, 0x20
     * view model, 0x40 full refresh. The field starts at -1, with every bit set, until the
     * constructor's invalidateAll sets it to 0x40.
     */
    public long pendingDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 8);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // slots 0 to 4 must stay in the same order as the handlers here.
        switch (localFieldId) {
            case 0:
                return onChangeAllOtherSelected((LiveData) obj, fieldId);
            case 1:
                return onChangeCanUpload((LiveData) obj, fieldId);
            case 2:
                return onChangeMessage((LiveData) obj, fieldId);
            case 3:
                return onChangeLoading((LiveData) obj, fieldId);
            case 4:
                return onChangeAllImagesSelected((LiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAllOtherSelected(LiveData allOtherSelected, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the field dirty; any other
        // id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanUpload(LiveData canUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(LiveData message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAllImagesSelected(LiveData allImagesSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 45 is the id this binding uses for the view model variable; any other id is rejected
        // with false.
        if (45 == variableId) {
            setViewModel((AttachmentsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AttachmentsViewModel attachmentsViewModel) {
        this.viewModel = attachmentsViewModel;
        synchronized (this) {
            // Setting 0x20 makes every LiveData section in executeBindings re-read from the new
            // model, since each of their masks includes 0x20.
            this.pendingDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass rather than being lost.
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0L;
        }
        AttachmentsViewModel attachmentsViewModel = this.viewModel;
        boolean notAllOtherSelected;
        boolean notAllImagesSelected;
        Boolean canUploadValue;
        Boolean loadingValue;
        String messageValue;
        // 127 covers all seven bits; when none is set, every value keeps its default and no view
        // below is touched.
        if ((dirtyFlags & 127) != 0) {
            // 97 is 0x40 + 0x20 + 1, and the masks 98, 100, 104 and 112 add 2, 4, 8 and 0x10 in
            // the same way, so each value is refreshed on its own change, on a new model or on a
            // full refresh. For example, flags of 4 pass only the 100 test, so only the message is
            // read and the title updated.
            if ((dirtyFlags & 97) != 0) {
                LiveData<Boolean> allOtherSelected = attachmentsViewModel != null ? attachmentsViewModel.getAllOtherSelected() : null;
                updateLiveDataRegistration(0, allOtherSelected);
                // safeUnbox maps a null Boolean to false, so a missing model or value makes
                // notAllOtherSelected true.
                notAllOtherSelected = !ViewDataBinding.safeUnbox(allOtherSelected != null ? allOtherSelected.getValue() : null);
            } else {
                notAllOtherSelected = false;
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData<Boolean> canUpload = attachmentsViewModel != null ? attachmentsViewModel.getCanUpload() : null;
                updateLiveDataRegistration(1, canUpload);
                canUploadValue = canUpload != null ? canUpload.getValue() : null;
            } else {
                canUploadValue = null;
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData<String> message = attachmentsViewModel != null ? attachmentsViewModel.getMessage() : null;
                updateLiveDataRegistration(2, message);
                messageValue = message != null ? message.getValue() : null;
            } else {
                messageValue = null;
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData<Boolean> loading = attachmentsViewModel != null ? attachmentsViewModel.getLoading() : null;
                updateLiveDataRegistration(3, loading);
                loadingValue = loading != null ? loading.getValue() : null;
            } else {
                loadingValue = null;
            }
            if ((dirtyFlags & 112) != 0) {
                LiveData<Boolean> allImagesSelected = attachmentsViewModel != null ? attachmentsViewModel.getAllImagesSelected() : null;
                updateLiveDataRegistration(4, allImagesSelected);
                notAllImagesSelected = !ViewDataBinding.safeUnbox(allImagesSelected != null ? allImagesSelected.getValue() : null);
            } else {
                notAllImagesSelected = false;
            }
        } else {
            canUploadValue = null;
            notAllOtherSelected = false;
            messageValue = null;
            loadingValue = null;
            notAllImagesSelected = false;
        }
        if ((dirtyFlags & 112) != 0) {
            ViewBindings.setVisible(this.buttonFirst, notAllImagesSelected);
            ViewBindings.setVisible(this.buttonFifth, notAllImagesSelected);
        }
        if ((dirtyFlags & 97) != 0) {
            ViewBindings.setVisible(this.buttonSecond, notAllOtherSelected);
        }
        if ((dirtyFlags & 104) != 0) {
            // loadingValue is passed as a Boolean and may be null when the model or its value is
            // absent.
            ViewBindings.setVisible(this.buttonThird, loadingValue);
            ViewBindings.setVisible(this.buttonFourth, loadingValue);
        }
        if ((dirtyFlags & 98) != 0) {
            ViewBindings.setVisible(this.buttonSixth, canUploadValue);
        }
        if ((dirtyFlags & 100) != 0) {
            // The content description is set only on API level 4 and above; the text is set on
            // every level.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(messageValue);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, messageValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other bits, which loses nothing because 0x40 is in
            // every mask.
            this.pendingDirtyFlags = 64L;
        }
        requestRebind();
    }

    public ActivityDetailBinding(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 9, null, viewIdMap));
    }

    private ActivityDetailBinding(DataBindingComponent fVar, View view, Object[] K) {
        // 5 is the number of observed LiveData fields, matching slots 0 to 4. Array slots 4 to 7
        // become buttons first to fourth, 2 and 3 become fifth and sixth, and 1 becomes the title.
        super(fVar, view, 5, (MaterialButton) K[4], (MaterialButton) K[5], (MaterialButton) K[6], (MaterialButton) K[7], (MaterialButton) K[2], (MaterialButton) K[3], (TextView) K[1], (TextView) K[8]);
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.buttonThird.setTag(null);
        this.buttonFourth.setTag(null);
        this.buttonFifth.setTag(null);
        this.buttonSixth.setTag(null);
        ((ConstraintLayout) K[0]).setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Schedules a first full bind so every view gets its initial value.
        invalidateAll();
    }
}
