/*
 * Binds a question's title, description and required flag onto the text views of a radio-button
 * row. setData or invalidateAll sets a bit in dirtyFlags and calls requestRebind. executeBindings
 * then takes and clears those bits under the lock and pushes the question's values into the views.
 * No observable fields are tracked, so only those two calls cause a rebind.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.southeastky.R;

import adapter.TextInputBindings;
import survey.question.Question;

public class QuestionRadioBinding extends RadioGroupBaseBinding  {

    /**
     * Slots 0 to 2 of the mapBindings array hold the root and the two text views whose tags the
     * constructor clears, so these ids fill slots 3 to 7.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * Bit 0x1 marks a new data value and 0x2 a full invalidation; the field starts with every bit
     * set, and invalidateAll in the constructor replaces that with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.content, 3);
        VIEW_INDEXES.put(R.id.questionsCounter, 4);
        VIEW_INDEXES.put(R.id.radioGroup, 5);
        VIEW_INDEXES.put(R.id.divider6, 6);
        VIEW_INDEXES.put(R.id.required_field_label, 7);
    }

    public QuestionRadioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_INDEXES));
    }

    private QuestionRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (View) bindings[6], (AppCompatTextView) bindings[4], (RadioGroup) bindings[5], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[1]);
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
    public void setData(Question data) {
        super.data = data;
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
            // Snapshot and reset happen under the lock, so a bit set by another thread during
            // binding survives for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Question dataValue = data;
        boolean required = false;
        String description = null;
        String title;
        // Mask 0x3 covers both a new value and a full invalidation; with a null question,
        // description and title stay null and required stays false, so the views are cleared.
        if (((0x3L & dirtyFlags) != 0) && dataValue != null) {
            // read data.title
            title = dataValue.getTitle();
            // read data.description
            description = dataValue.getDescription();
            // read data.required
            required = dataValue.getRequired();
        } else {
            title = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, description);
            // The required flag and title both go through bindRequiredLabel onto descriptionView,
            // while the description text goes to subtitleView.
            TextInputBindings.bindRequiredLabel(this.descriptionView, required, title);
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
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 19, the same id notified in setData, is accepted; any other id returns false to
        // signal it was not handled.
        if (19 == variableId) {
            setData((Question) variable);
            return true;
        }
        return false;
    }
}
