/*
 * Binds a dropdown answer choice to a MaterialCheckBox. Setters mark bits and request a rebind,
 * and executeBindings takes and clears those bits under the lock. When the option changed it
 * refreshes the checked state, title and content description, and whenever anything changed it
 * passes the option, the view model and the unboxed checked flag to QuestionBindings.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.assessment.submit.QuestionBindings;
import app.assessment.submit.SubmitAssessmentViewModel;

import bindingadapters.CheckBoxBindingAdapter;
import bindingadapters.TextBindingAdapter;

import com.branelor.southeastky.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import quiz.ui.AnswerChoiceUI;

public class OptionCheckBoxBindingImpl extends OptionCheckBoxBinding {


    /**
     * Bits: 0x1 option, 0x2 view model, 0x4 checked, 0x8 full invalidation. The starting value -1
     * has them all set.
     */
    public long dirtyFlags = -1L;

    public OptionCheckBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The single mapped view, slot 0, is the check box root itself.
        super(bindingComponent, root, 0, (MaterialCheckBox) mapBindings(bindingComponent, root, 1, null, null)[0]);

        this.checkBox.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);


        this.invalidateAll();

    }

    @Override
    public void setChecked(Boolean _val) {
        this.checked = _val;

        synchronized (this) {

            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public void setOption(AnswerChoiceUI _val) {
        this.option = _val;

        synchronized (this) {

            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public void setViewModel(SubmitAssessmentViewModel _val) {
        this.viewModel = _val;

        synchronized (this) {

            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        // Reading and zeroing the flags in one lock keeps any bit set by a concurrent setter for
        // the next pass.
        synchronized (this) {

            prevDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
        AnswerChoiceUI optionVal = this.option;
        SubmitAssessmentViewModel viewModelVal = this.viewModel;

        Boolean checkedVal = this.checked;
        boolean optionOptionSelected = false;
        boolean etCheckedGetValue = false;
        String optionOptionTitle = null;
        if ((prevDirtyFlags & 0xfL) != 0L) {

            // 0x9 is the option or a full invalidation. A null option leaves the title null and
            // selected false.
            if ((prevDirtyFlags & 0x9L) != 0L) {
                if (optionVal != null) {

                    optionOptionTitle = optionVal.title;

                    optionOptionSelected = optionVal.selected;
                }
            }

            // safeUnbox turns a null checked value into false.
            etCheckedGetValue = ViewDataBinding.safeUnbox(checkedVal);
        }
        if ((prevDirtyFlags & 0x9L) != 0L) {

            CheckBoxBindingAdapter.setChecked(this.checkBox, optionOptionSelected);
            TextBindingAdapter.setText(this.checkBox, optionOptionTitle);
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.checkBox.setContentDescription(optionOptionTitle);
            }
        }
        // For example, setChecked(true) alone gives 0x4. Since 0x4 & 0x9 is zero, the title and
        // selected state are not pushed again, but 0x4 & 0xf is not zero, so bindChoiceCheckBox
        // receives true.
        if ((prevDirtyFlags & 0xfL) != 0L) {
            QuestionBindings.bindChoiceCheckBox(this.checkBox, optionVal, viewModelVal, etCheckedGetValue);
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
            dirtyFlags = 0x8L;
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
