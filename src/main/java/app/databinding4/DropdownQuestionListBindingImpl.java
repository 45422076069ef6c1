package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.d0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.submit.SubmitAssessmentViewModel;

import com.branelor.southeastky.R;

import quiz.ui.QuestionUI;

public class DropdownQuestionListBindingImpl extends DropdownQuestionListBinding {

    public long dirtyFlags = -1L;

    public DropdownQuestionListBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, K(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private DropdownQuestionListBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (QuestionItemBinding) bindings[1], (RecyclerView) bindings[2], (AppCompatSpinner) bindings[3]);

        ((LinearLayout) bindings[0]).setTag((Object) null);

        if (header != null) {
            this.header.D = this;
        }
        root.setTag(R.id.dataBinding, this);
        this.x();

    }

    @Override
    public boolean P(int localFieldId, Object obj, int fieldId) {

        if (localFieldId != 0)
            return false;

        return onChangeHeader((QuestionItemBinding) obj, fieldId);
    }

    private boolean onChangeHeader(QuestionItemBinding header, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= (long) 0x1L;
            }
            return true;
        } else
            return false;
    }

    @Override
    public void X(d0_2 lifecycleOwner) {
        super.X(lifecycleOwner);
        this.header.X(lifecycleOwner);
    }

    @Override
    public void setDropdownQuestion(QuestionUI.QuestionChoiceUI _val) {
    }

    @Override
    public void setViewModel(SubmitAssessmentViewModel _val) {
        this.viewModel = _val;
    }

    @Override
    public void h() {
        synchronized (this) {

            this.dirtyFlags = 0L;

        }
        this.header.j();

    }

    @Override
    public boolean t() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (this.header.t()) {
            return true;
        }
        return false;
    }

    @Override
    public void x() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        this.header.x();

        this.U();
    }

    public static final ViewDataBinding.e_2 includedLayouts = new ViewDataBinding.e_2(4);
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts.a(0, new String[]{"submit_question_header"}, new int[]{1}, new int[]{R.layout.submit_question_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_choices, 2);
        sViewsWithIds.put(R.id.spinner, 3);
    }

}
