/*
 * Two-way binds a DateTimeQuestion to a time entry form in the same way as the date form. setModel
 * sets bit 0x1 and requests a rebind. executeBindings copies the date value into the time field,
 * the description into timeHeader and the title with its required flag into responseCounter. On a
 * full invalidation (bit 0x4) it also attaches a watcher that writes each edit of the time field
 * back through setDateValue. The response input, its layout and timeLayout are mapped but receive
 * no values here.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.branelor.southeastky.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bindingadapters.TextInputBindings;
import survey.question.Question;

public class TimeInputBindingImpl extends TimeInputBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The nine views found by id take slots 4 to 12; the views in slots 0 to 3 are found
        // without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.questionsCounter, 5);
        sViewsWithIds.put(R.id.date_header, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.date_input_layout, 8);
        sViewsWithIds.put(R.id.time_header, 9);
        sViewsWithIds.put(R.id.time_input_layout, 10);
        sViewsWithIds.put(R.id.time_response, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener timeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.dateValue
            //         is model.setDateValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeInput);
            // localize variables for thread safety
            // model
            Question.DateTimeQuestion model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // Edits typed while no model is set are discarded.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // The time field feeds the model's date value, the same property the form shows in
                // that field.
                model.setDateValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public TimeInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: indexes 0 to 3 plus the nine ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private TimeInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must follow the base constructor: slot 8 goes to timeLayout, 10 to
        // responseLayout, 11 to responseInput, 2 to timeHeader and 1 to responseCounter.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextInputLayout) bindings[8]
            , (TextInputEditText) bindings[3]
            , (View) bindings[12]
            , (Guideline) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[9]
            , (TextInputLayout) bindings[10]
            , (TextInputEditText) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Only the views that receive data have their tags cleared: the time field, the root, the
        // header and the counter label.
        this.timeInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeHeader.setTag(null);
        this.responseCounter.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets 0x4, which both refreshes the texts through the 0x5
                // mask and reinstalls the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable Question.DateTimeQuestion Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets only bit 0x1, so a model swap refreshes the texts without touching the watcher.
            mDirtyFlags |= 0x1L;
        }
        // Id 19 is the same id that setVariable accepts for the model.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a setModel during this pass sets
            // its bit again and requests a new rebind.
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelDateValue = null;
        java.lang.String modelDescription = null;
        Question.DateTimeQuestion model = mModel;
        boolean modelRequired = false;

        // Example: a fresh instance has 0x4 pending, and 0x4 & 0x5 = 0x4, so the texts are set
        // from a null model: an empty field, an empty header and required false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
                // read model.dateValue
                modelDateValue = model.getDateValue();
                // read model.description
                modelDescription = model.getDescription();
                // read model.required
                modelRequired = model.getRequired();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeInput, modelDateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeHeader, modelDescription);
            // The title goes to responseCounter through the shared required-title adapter.
            TextInputBindings.setRequiredTitle(this.responseCounter, modelRequired, modelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Placed after the text writes, so on the first pass the initial value is not reported
            // back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeInput, null, null, null, timeInputandroidTextAttrChanged);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not a DateTimeQuestion throws ClassCastException; any other id returns
        // false.
        if (19 == variableId) {
            setModel((Question.DateTimeQuestion) variable);
            return true;
        }
        return false;
    }
}
