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


    public long dirtyFlags = -1L;

    public OptionCheckBoxBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        super(bindingComponent, root, 0, (MaterialCheckBox) K(bindingComponent, root, 1, null, null)[0]);

        this.checkBox.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);


        this.x();

    }

    @Override
    public void setChecked(Boolean _val) {
        this.checked = _val;

        synchronized (this) {

            this.dirtyFlags |= 4L;
        }
        f(18);
        this.U();
    }

    @Override
    public void setOption(AnswerChoiceUI _val) {
        this.option = _val;

        synchronized (this) {

            this.dirtyFlags |= 1L;
        }
        f(19);
        this.U();
    }

    @Override
    public void setViewModel(SubmitAssessmentViewModel _val) {
        this.viewModel = _val;

        synchronized (this) {

            this.dirtyFlags |= 2L;
        }
        f(45);
        this.U();
    }

    @Override
    public void h() {
        long prevDirtyFlags;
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

            if ((prevDirtyFlags & 0x9L) != 0L) {
                if (optionVal != null) {

                    optionOptionTitle = optionVal.title;

                    optionOptionSelected = optionVal.selected;
                }
            }

            etCheckedGetValue = ViewDataBinding.W(checkedVal);
        }
        if ((prevDirtyFlags & 0x9L) != 0L) {

            CheckBoxBindingAdapter.setChecked(this.checkBox, optionOptionSelected);
            TextBindingAdapter.setText(this.checkBox, optionOptionTitle);
            if (I >= 4) {
                this.checkBox.setContentDescription(optionOptionTitle);
            }
        }
        if ((prevDirtyFlags & 0xfL) != 0L) {
            QuestionBindings.bindChoiceCheckBox(this.checkBox, optionVal, viewModelVal, etCheckedGetValue);
        }

    }

    @Override
    public boolean t() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void x() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        this.U();
    }


    @Override
    public boolean P(int localFieldId, Object obj, int fieldId) {

        return false;
    }
}
