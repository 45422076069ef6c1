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


    public long mDirtyFlags = -1L;

    public final AppCompatCheckBox checkBox;

    public CheckBoxBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);

        Object[] bindings = K(bindingComponent, root, 1, null, null);
        this.checkBox = (AppCompatCheckBox) bindings[0];
        this.checkBox.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        this.x();

    }

    @Override
    public void setOption(AnswerChoiceUI _val) {
        this.option = _val;

        synchronized (this) {

            this.mDirtyFlags |= 0x1L;
        }
        f(19);
        this.U();
    }

    @Override
    public void setViewModel(SubmitAssessmentViewModel _val) {
        this.viewModel = _val;

        synchronized (this) {

            this.mDirtyFlags |= 0x2L;
        }
        f(45);
        this.U();
    }

    @Override
    public void h() {
        long prevDirtyFlags;
        synchronized (this) {

            prevDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }
        AnswerChoiceUI optionVal = this.option;
        SubmitAssessmentViewModel viewModelVal = this.viewModel;
        boolean optionOptionSelected = false;

        String optionOptionTitle = null;
        if ((prevDirtyFlags & 0x7L) != 0L) {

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
            if (I >= 4) {
                this.checkBox.setContentDescription(optionOptionTitle);
            }
        }
        if ((prevDirtyFlags & 0x7L) != 0L) {
            QuestionBindings.bindChoiceCheckBox(this.checkBox, optionVal, viewModelVal, false);
        }

    }

    @Override
    public boolean t() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void x() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.U();
    }

    @Override
    public boolean P(int localFieldId, Object obj, int fieldId) {

        return false;
    }
}
