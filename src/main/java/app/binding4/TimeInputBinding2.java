/*
 * Binds a date/time question's title, description and required flag onto two text views of a
 * time-input row. setItem stores the question, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock and pushes the
 * values when either bit is present. The time input layout and edit text are held by the base
 * class but receive nothing here.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.southeastky.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapter.TextInputBindings;
import survey.question.Question;

public class TimeInputBinding2 extends BaseTimeInputBinding  {

    /**
     * Slots 0 to 2 are the root and the two text views whose tags the constructor clears, and the
     * ids fill slots 3 to 8, so mapBindings builds an array of 9 entries.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.content, 3);
        VIEW_INDEXES.put(R.id.questionsCounter, 4);
        VIEW_INDEXES.put(R.id.time_header, 5);
        VIEW_INDEXES.put(R.id.time_input_layout, 6);
        VIEW_INDEXES.put(R.id.time_response, 7);
        VIEW_INDEXES.put(R.id.divider, 8);
    }

    public TimeInputBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_INDEXES));
    }

    private TimeInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes questionCounter and bindings[1] becomes requiredLabel in the base
        // class; bindings[6], time_input_layout, becomes inputLayout.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (View) bindings[8], (AppCompatTextView) bindings[4], (TextView) bindings[5], (TextInputLayout) bindings[6], (TextInputEditText) bindings[7], (TextView) bindings[2], (TextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[1];
        textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(Question.DateTimeQuestion item) {
        super.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared inside the lock, so a bit set by another thread while binding runs is kept
            // for the next pass.
            this.dirtyFlags = 0L;
        }
        Question itemValue = item;
        boolean errorEnabled = false;
        String errorLabel = null;
        String title;
        // With a null item, title and description stay null and the required flag stays false, so
        // setItem(null) clears both views.
        if (((0x5L & dirtyFlags) != 0) && itemValue != null) {
            // read item.title
            title = itemValue.getTitle();
            // read item.description
            errorLabel = itemValue.getDescription();
            // read item.required
            errorEnabled = itemValue.getRequired();
        } else {
            title = null;
        }
        if ((dirtyFlags & 5) != 0) {
            // The description text goes to questionCounter, while the required flag and title go
            // through bindRequiredLabel onto requiredLabel.
            TextViewBindingAdapter.setText(this.questionCounter, errorLabel);
            TextInputBindings.bindRequiredLabel(this.requiredLabel, errorEnabled, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            {
                if ((this.dirtyFlags != 0)) {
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
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 matches the id notified by setItem; any other id returns false.
        if (19 == variableId) {
            setItem((Question.DateTimeQuestion) variable);
            return true;
        }
        return false;
    }
}
