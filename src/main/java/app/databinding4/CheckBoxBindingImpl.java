/*
 * Binds one answer choice to an AppCompatCheckBox. Each setter records a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and applies
 * only what they cover: first the choice's checked state, title and content description, then the
 * QuestionBindings hookup, which also needs the view model.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.assessment.submit.QuestionBindings;
import app.assessment.submit.SubmitAssessmentViewModel;

import bindingadapters.CheckBoxBindingAdapter;
import bindingadapters.TextBindingAdapter;

import com.branelor.southeastky.R;

import quiz.ui.AnswerChoiceUI;

public class CheckBoxBindingImpl extends CheckBoxBinding {


    /**
     * Bit 0x1 marks the option, 0x2 the view model and 0x4 a full invalidation. Starting at -1
     * sets every bit, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    public final AppCompatCheckBox checkBox;

    public CheckBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // One view is mapped, and bindings[0] is the check box itself. Its layout tag is cleared
        // once it has been picked up.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.checkBox = (AppCompatCheckBox) bindings[0];
        this.checkBox.setTag((Object) null);

        // Tagging the root lets DataBindingUtil find this binding again from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();

    }

    @Override
    public void setOption(AnswerChoiceUI _val) {
        this.option = _val;

        synchronized (this) {

            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public void setViewModel(SubmitAssessmentViewModel _val) {
        this.viewModel = _val;

        synchronized (this) {

            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        // The snapshot and the reset happen in one lock, so bits set by a setter running meanwhile
        // are kept for the next pass.
        synchronized (this) {

            prevDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }
        AnswerChoiceUI optionVal = this.option;
        SubmitAssessmentViewModel viewModelVal = this.viewModel;
        boolean optionOptionSelected = false;

        String optionOptionTitle = null;
        if ((prevDirtyFlags & 0x7L) != 0L) {

            // 0x5 means the option changed or everything was invalidated. A null option leaves the
            // title null and selected false, so the box is cleared and unchecked.
            if ((prevDirtyFlags & 0x5L) != 0L) {
                if (optionVal != null) {

                    optionOptionTitle = optionVal.title;

                    optionOptionSelected = optionVal.selected;
                }
            }

        }
        if ((prevDirtyFlags & 0x5L) != 0L) {

            CheckBoxBindingAdapter.setChecked(this.checkBox, optionOptionSelected);
            TextBindingAdapter.setText(this.checkBox, optionOptionTitle);
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.checkBox.setContentDescription(optionOptionTitle);
            }
        }
        // Any bit reaches here. For example, setViewModel alone gives 0x2. Since 0x2 & 0x5 is
        // zero, the text and checked state stay as they are, but 0x2 & 0x7 is not zero, so the
        // choice is rebound with the new view model.
        if ((prevDirtyFlags & 0x7L) != 0L) {
            QuestionBindings.bindChoiceCheckBox(this.checkBox, optionVal, viewModelVal, false);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
