/*
 * Binds a NumericQuestion to a text input with an optional length limit and counter, in both
 * directions. executeBindings pushes the title, description, required flag, answer and maximum
 * length into the views. inputListener writes typed text back into the question's answer. setData
 * sets bit 0x1 and invalidateAll sets 0x4; either bit triggers the view writes, while only 0x4
 * installs the text watcher again. The data field is shared, so the listener always writes to
 * whichever question is current when the text changes.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.branelor.southeastky.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import bindings.TextInputBindings;
import survey.question.Question;

public class EditTextCounterBinding extends EditTextBaseBinding {

    /**
     * Layout ids for the four views found by id, mapped to slots 5 to 8. Slots 0 to 4 come from
     * binding tags.
     */
    public static final SparseIntArray viewIds;
    /**
     * Created once in the constructor and handed to the edit text by executeBindings whenever bit
     * 0x4 is set.
     */
    public InverseBindingListener inputListener;
    public long dirtyFlags;
    public EditTextCounterBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private EditTextCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (View) bindings[7]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // Built before invalidateAll runs, so the first binding pass already has a listener to
        // install.
        this.inputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of data.answer
                java.lang.String callbackArg_0 = TextBindingAdapter.getText(editText);
                // The text is read before the null check. When no question is set, the typed text
                // is not stored anywhere.
                survey.question.Question.NumericQuestion dataObj = data;
                boolean dataJavaLangObjectNull = (dataObj) != (null);
                if (dataJavaLangObjectNull) {
                    dataObj.setAnswer(callbackArg_0);
                }
            }
        };
        // Replaced by 0x4 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        // Clears the binding tags on the views that executeBindings writes to.
        editText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textInputLayout.setTag(null);
        this.counterView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // With 0x4 alone, 0x4 & 0x5 = 0x4, so the pass rewrites every view and also
                // installs the text watcher.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(Question.NumericQuestion data) {
        this.data = data;
        synchronized(this) {
            // Sets only 0x1, so the views are rewritten but the watcher block below is not run
            // again.
            dirtyFlags |= 0x1L;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during binding start a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataQuestion = null;
        boolean dataRequired = false;
        int dataMaxLength = 0;
        boolean dataMaxLengthGreaterThanZero = false;
        int dataMaxLengthJavaUtilObjectsIntegerMAX_VALUE = 0;
        java.lang.String dataAnswer = null;
        java.lang.String dataTitle = null;
        survey.question.Question.NumericQuestion data = this.data;

        if ((dirtyFlags & 0x5L) != 0) {
            // Null data leaves the title, description and answer null, required false and
            // maxLength 0. The counter and the limit are then both disabled.
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.question
                dataQuestion = data.getDescription();
                // read data.required
                dataRequired = data.getRequired();
                // read data.maxLength
                dataMaxLength = data.getMaxLength();
                // read data.answer
                dataAnswer = data.getAnswer();
            }
            // Computed even for null data, using the default of 0.
            dataMaxLengthGreaterThanZero = dataMaxLength > 0;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= dataMaxLengthGreaterThanZero ? 0x10L : 0x8L;
            }
        }
        // Example: a maxLength of 200 gives a 200-character limit; a maxLength of 0 or -5 gives
        // Integer.MAX_VALUE.
        if ((dirtyFlags & 0x5L) != 0) {
            // no length limit when the question has no positive maximum
            dataMaxLengthJavaUtilObjectsIntegerMAX_VALUE = dataMaxLengthGreaterThanZero ? dataMaxLength : Integer.MAX_VALUE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextBindingAdapter.setMaxLength(this.editText, dataMaxLengthJavaUtilObjectsIntegerMAX_VALUE);
                TextBindingAdapter.setText(this.editText, dataAnswer);
                // The counter is shown only for a positive maximum. setCounterMaxLength still
                // receives the raw value, which is 0 when no maximum is set.
                this.textInputLayout.setCounterEnabled(dataMaxLengthGreaterThanZero);
                this.textInputLayout.setCounterMaxLength(dataMaxLength);
                TextBindingAdapter.setText(this.counterView, dataQuestion);
                TextInputBindings.setRequiredTitle(this.descriptionView, dataRequired, dataTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the inverse listener is passed. Because this needs bit 0x4, setData alone never
            // reaches this call.
            TextBindingAdapter.setTextWatcher(this.editText, null, null, null, inputListener);
        }
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content, 5);
        viewIds.put(R.id.questionsCounter, 6);
        viewIds.put(R.id.divider3, 7);
        viewIds.put(R.id.phone_title_label, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 19 is handled. The value must be a NumericQuestion, or the cast throws.
        if (19 == variableId) {
            setData((Question.NumericQuestion) variable);
            return true;
        }
        return false;
    }
}
