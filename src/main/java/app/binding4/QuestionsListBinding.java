/*
 * Wires the save button of a questions-list screen to a SubmitClickListener that reports back to
 * this binding as its SubmitHost. The constructor maps eight views, creates the listener and calls
 * invalidateAll, and the first binding pass then attaches the listener. setQuestion records the
 * view model, sets bit 0x1 and notifies, but executeBindings acts on bit 0x2 alone.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

import formdetails.FormDetailsViewModel;
import app.submit.SubmitClickListener;

public class QuestionsListBinding extends BaseQuestionsListBinding implements SubmitClickListener.SubmitHost {

    /**
     * Slots 0 and 1 hold the root container and the save button, whose tags the constructor
     * clears; the ids here fill slots 2 to 7.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.rvQuestions, 2);

        VIEW_INDEXES.put(R.id.toolbar, 3);

        VIEW_INDEXES.put(R.id.back_button, 4);

        VIEW_INDEXES.put(R.id.title, 5);

        VIEW_INDEXES.put(R.id.bottomBar, 6);

        VIEW_INDEXES.put(R.id.privacyPolicyLink, 7);
    }

    public final View.OnClickListener clickListener;

    public QuestionsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_INDEXES));
    }

    private QuestionsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the layout root, becomes the container field of the base class.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[4], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[7], (RecyclerView) bindings[2], (MaterialButton) bindings[1], (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[3]);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        MaterialButton materialButton = (MaterialButton) bindings[1];
        materialButton.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, because the binding pass that call schedules attaches
        // this listener to saveButton.
        clickListener = new SubmitClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setQuestion(FormDetailsViewModel question) {
        super.question = question;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        {
            // Only a full invalidation (0x2) does any view work, so the listener is set once after
            // construction or after a later invalidateAll; setQuestion alone (0x1) leaves the
            // views untouched.
            if (((0x2L & dirtyFlags)) == 0) {
                return;
            }

            this.saveButton.setOnClickListener(this.clickListener);
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            {
                if ((dirtyFlags != 0)) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 45 matches the id notified by setQuestion; any other id returns false to signal it
        // was not handled.
        if (45 == variableId) {
            setQuestion((FormDetailsViewModel) variable);
            return true;
        }
        return false;
    }
}
