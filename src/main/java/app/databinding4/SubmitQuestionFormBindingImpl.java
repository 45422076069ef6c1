/*
 * Binds a free-text question form. The question fills the answer field, decides the counter's
 * visibility flag and sets up the character counter, and then QuestionBindings ties the input
 * layout to the question and view model. The included header is a child binding whose pending work
 * runs at the end of each pass, and dirty bits from the setters decide which steps run.
 */
package app.databinding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.assessment.submit.QuestionBindings;
import app.assessment.submit.SubmitAssessmentViewModel;

import bindingadapters.TextBindingAdapter;

import com.branelor.southeastky.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import quiz.ui.QuestionUI;

import app.ui.binding3.ViewBindings;

public class SubmitQuestionFormBindingImpl extends SubmitQuestionFormBinding {


    /**
     * Bits: 0x1 header change, 0x2 question, 0x4 view model, 0x8 full invalidation. The starting
     * value -1 has every bit set.
     */
    public long dirtyFlags = -1L;

    public SubmitQuestionFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: 0 root LinearLayout, 1 input layout, 2 edit text, 3 counter text,
        // 4 the included header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, null));
    }

    private SubmitQuestionFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextInputEditText) bindings[2], (QuestionItemBinding) bindings[4], (TextInputLayout) bindings[1], (MaterialTextView) bindings[3]);

        this.editText.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);

        if (header != null) {
            // Contained, so header changes come back through onFieldChange at local field id 0.
            setContainedBinding(this.header);
        }
        this.layout.setTag((Object) null);
        this.counterText.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {

        if (localFieldId != 0)
            return false;

        return onChangeHeader((QuestionItemBinding) obj, fieldId);
    }

    private boolean onChangeHeader(QuestionItemBinding header, int fieldId) {

        // Field id 0 sets bit 0x1 and returns true to request a rebind. That bit alone only reruns
        // the header at the end of executeBindings.
        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= (long) 0x1L;
            }
            return true;
        } else
            return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Forwarded so the header runs under the same lifecycle owner.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setQuestion(QuestionUI.QuestionTextUI _val) {
        this.question = _val;

        synchronized (this) {

            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public void setViewModel(SubmitAssessmentViewModel _val) {
        this.viewModel = _val;

        synchronized (this) {

            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        // The flags are read and zeroed in one lock, so bits from concurrent setters wait for the
        // next pass.
        synchronized (this) {

            prevDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
        QuestionUI.QuestionTextUI questionVal = this.question;
        SubmitAssessmentViewModel viewModelVal = this.viewModel;
        boolean questionCharLimitIsEmpty = false;

        String questionTextAnswer = null;
        String questionCharLimit = null;
        if ((prevDirtyFlags & 0xeL) != 0L) {

            // 0xa is the question or a full invalidation. A null question leaves both the limit
            // and the answer null.
            if ((prevDirtyFlags & 0xaL) != 0L) {
                if (questionVal != null) {

                    questionCharLimit = questionVal.charLimit;

                    questionTextAnswer = questionVal.textAnswer;
                }

                // The flag starts false, becomes isEmpty when a limit exists, and is then negated.
                // So a null limit gives true, "" gives false and "200" gives true.
                boolean questionCharLimitIsEmptyJavaLangStringHasContent = questionCharLimit != null;
                if (questionCharLimitIsEmptyJavaLangStringHasContent) {

                    questionCharLimitIsEmpty = questionCharLimit.isEmpty();
                }

                questionCharLimitIsEmpty = !questionCharLimitIsEmpty;
            }
        }
        // With only the view model changed (0x4), this block is skipped: the field text and the
        // counter stay as they are, and only the final bindTextInputLayout runs.
        if ((prevDirtyFlags & 0xaL) != 0L) {

            // the previous question's answer watcher goes before the new question's text comes in
            QuestionBindings.bindTextInputLayout(this.layout, null, null);
            TextBindingAdapter.setText(this.editText, questionTextAnswer);
            ViewBindings.setVisibilityFromBoolean(this.counterText, questionCharLimitIsEmpty);
            QuestionBindings.bindCharCounter(this.counterText, questionVal, this.layout);
        }
        // 0xe adds the view model bit, so either a new question or a new view model rebinds the
        // layout with the current pair.
        if ((prevDirtyFlags & 0xeL) != 0L) {
            QuestionBindings.bindTextInputLayout(this.layout, questionVal, viewModelVal);
        }

        // The header's own pending bindings run after this form's steps.
        executeBindingsOn(this.header);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Work is pending if this form or its header has any.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The header is invalidated too, so a full rebind reaches it.
        this.header.invalidateAll();

        this.requestRebind();
    }

    /**
     * Five entries match the mapped slots. The root at slot 0 holds the header include, placed at
     * slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);

    static {
        includedLayouts.setIncludes(0, new String[]{"submit_question_header"}, new int[]{4}, new int[]{R.layout.submit_question_header});
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
