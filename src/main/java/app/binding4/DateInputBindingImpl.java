/*
 * Two-way binds a DateTimeQuestion to a date entry form. From model to view, setModel marks bit
 * 0x1, and executeBindings copies the date value, the description and the title with its required
 * flag into the field, header and title. From view to model, a text watcher fires
 * dateInputandroidTextAttrChanged, which reads the field text and passes it to setDateValue on the
 * current model. The watcher is attached only on a full invalidation (bit 0x4), not on every model
 * change.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.branelor.southeastky.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bindingadapters.TextInputBindings;
import survey.question.Question;

public class DateInputBindingImpl extends DateInputBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views are found only by id and fill slots 4 to 8; the views in slots 0 to 3 are
        // found without this table and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.questionsCounter, 5);
        sViewsWithIds.put(R.id.date_header, 6);
        sViewsWithIds.put(R.id.date_input_layout, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener dateInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.dateValue
            //         is model.setDateValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dateInput);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            Question.DateTimeQuestion model = mModel;

            // When no model is set the typed text is dropped, so edits made before setModel do not
            // reach any question.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setDateValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public DateInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indexes 0 to 3 plus the five ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DateInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: slot 3 is the editable date field,
        // slot 2 the header and slot 1 the title.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[3]
            , (View) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.dateInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means full invalidation, and it is the only bit that reinstalls
                // the text watcher.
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
            // Sets only the model bit, so the rebind that follows refreshes the texts but leaves
            // the watcher as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setModel during this pass queues another rebind
            // instead of being absorbed.
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelDateValue = null;
        java.lang.String modelDescription = null;
        Question.DateTimeQuestion model = mModel;
        boolean modelRequired = false;

        // Example: after setModel the flags are 0x1; 0x1 & 0x5 is 0x1, so the model is read and
        // the texts are updated, while 0x1 & 0x4 is 0, so the watcher step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model leaves every text null and required false, which empties the field,
            // header and title.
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
            // When the text differs, setting it fires any watcher attached by an earlier full
            // invalidation, which writes the same string back through setDateValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateInput, modelDateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, modelDescription);
            // The title and required flag go through the shared TextInputBindings adapter rather
            // than a plain setText.
            TextInputBindings.setRequiredTitle(this.titleText, modelRequired, modelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs after the texts are set, so on the first pass the initial value is not
            // echoed back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dateInput, null, null, null, dateInputandroidTextAttrChanged);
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
        // Id 19 matches the id notified by setModel; a value that is not a DateTimeQuestion throws
        // ClassCastException.
        if (19 == variableId) {
            setModel((Question.DateTimeQuestion) variable);
            return true;
        }
        return false;
    }
}
