/*
 * Wires the dropdown question layout by mapping the root, the included header binding, the choices
 * list and the spinner, and treating the header as a child binding. None of its own views are
 * bound here. executeBindings clears its flags and runs the header's pending bindings, and pending
 * state, invalidation and the lifecycle owner are all passed down to the header.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.submit.SubmitAssessmentViewModel;

import com.branelor.southeastky.R;

import quiz.ui.QuestionUI;

public class DropdownQuestionBindingImpl extends DropdownQuestionBinding {

    public long dirtyFlags = -1L;

    public DropdownQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: 0 is the root LinearLayout, 1 the included header, 2 the choices
        // list and 3 the spinner, as laid out in includedLayouts and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private DropdownQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, used for the header at local field id 0.
        super(bindingComponent, root, 1, (QuestionItemBinding) bindings[1], (RecyclerView) bindings[2], (AppCompatSpinner) bindings[3]);

        ((LinearLayout) bindings[0]).setTag((Object) null);

        if (header != null) {
            // Registering the header as contained routes its changes into onFieldChange here.
            setContainedBinding(this.header);
        }
        root.setTag(R.id.dataBinding, this);
        // Runs last so that header is already assigned when its own invalidateAll is called.
        this.invalidateAll();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {

        if (localFieldId != 0)
            return false;

        return onChangeHeader((QuestionItemBinding) obj, fieldId);
    }

    private boolean onChangeHeader(QuestionItemBinding header, int fieldId) {

        // Field id 0 sets bit 0x1 and returns true, which asks for a rebind. Any other id is
        // ignored.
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
        // The header gets the same owner, so its lifecycle-aware bindings follow the parent's
        // lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDropdownQuestion(QuestionUI.QuestionChoiceUI _val) {
    }

    @Override
    public void setViewModel(SubmitAssessmentViewModel _val) {
        this.viewModel = _val;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {

            this.dirtyFlags = 0L;

        }
        executeBindingsOn(this.header);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has any bit set or the header still has bindings
            // to run.
            if (dirtyFlags != 0) {
                return true;
            }
        }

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
        // The header is invalidated too, so a full rebind also refreshes it.
        this.header.invalidateAll();

        this.requestRebind();
    }

    /**
     * Sized 4 to match the four mapped slots; only slot 0, the root, carries an include.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts.setIncludes(0, new String[]{"submit_question_header"}, new int[]{1}, new int[]{R.layout.submit_question_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_choices, 2);
        sViewsWithIds.put(R.id.spinner, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
