/*
 * Binds a text question to an input row: title, description, required label, the current answer,
 * and an optional character counter with a matching length limit. Setters mark bits in dirtyFlags
 * and request a rebind. executeBindings applies the question's values to the views, and on a full
 * invalidation it also attaches a text watcher. Edits in the field flow back through
 * inputEditTextandroidTextAttrChanged, which writes the text into the question's answer, giving
 * two-way binding.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.southeastky.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapter.TextInputBindings;
import formdetails.FormDetailsViewModel;
import survey.question.Question;

public class TextInputBinding extends BaseTextInputBinding {

    /**
     * Slot 0 is the root; slots 1 to 4 are the title view, description view, input layout and edit
     * text, whose tags the constructor clears. The ids here fill slots 5 to 7.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * Bit 0x1 marks a new item and 0x4 a full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.content, 5);
        VIEW_INDEXES.put(R.id.questionsCounter, 6);
        VIEW_INDEXES.put(R.id.divider2, 7);
    }

    public TextInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_INDEXES));
    }

    private TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (TextInputLayout) bindings[3], (View) bindings[7], (TextInputEditText) bindings[4], (AppCompatTextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        TextInputLayout textInputLayout = (TextInputLayout) bindings[3];
        textInputLayout.setTag(null);
        TextInputEditText textInputEditText = (TextInputEditText) bindings[4];
        textInputEditText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(Question.TextQuestion item) {
        super.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Question.TextQuestion itemValue = this.item;
        int i = 0;
        int maxLength;
        String title;
        String description;
        boolean required;
        String answer;
        boolean hasCounter;
        // Mask 0x5 matches either kind of change; a null item yields maxLength 0, required false
        // and null texts, which clears the views.
        if (((0x5L & dirtyFlag) != 0)) {
            if (itemValue != null) {
                maxLength = itemValue.getMaxLength();
                // read item.title
                title = itemValue.getTitle();
                // read item.description
                description = itemValue.getDescription();
                // read item.required
                required = itemValue.getRequired();
                // read item.answer
                answer = itemValue.getAnswer();
            } else {
                maxLength = 0;
                required = false;
                answer = null;
                title = null;
                description = null;
            }
            // A counter is shown only for a positive limit: maxLength 200 gives true, while 0 or a
            // negative value gives false.
            hasCounter = maxLength > 0;
            if (((0x5L & dirtyFlag) != 0)) {
                dirtyFlag |= hasCounter ? 0x10L : 0x8L;
            }
        } else {
            maxLength = 0;
            required = false;
            hasCounter = false;
            answer = null;
            title = null;
            description = null;
        }
        // With maxLength 150 the edit text is capped at 150 characters; with 0 the cap becomes
        // Integer.MAX_VALUE.
        if ((5 & dirtyFlag) != 0) {
            // without a counter the input length is not limited
            i = hasCounter ? maxLength : Integer.MAX_VALUE;
        }
        if ((5 & dirtyFlag) != 0) {
            this.inputLayout.setCounterEnabled(hasCounter);
            // Called even when the counter is off, in which case the layout's counter limit is set
            // to 0.
            this.inputLayout.setCounterMaxLength(maxLength);
            TextViewBindingAdapter.setMaxLength(this.inputEditText, i);
            // The stored answer is written into the field on every item change, so setItem
            // replaces whatever text was showing.
            TextViewBindingAdapter.setText(this.inputEditText, answer);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            TextInputBindings.bindRequiredLabel(this.titleView, required, title);
        }
        if ((4 & dirtyFlag) != 0) {
            // Installed only on a full invalidation (bit 0x4), so the watcher is added once after
            // construction rather than on every setItem.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.inputEditTextandroidTextAttrChanged);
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
    public void setQuestion(FormDetailsViewModel question) {
    }

    /**
     * Invoked by the text watcher on each edit. It reads the field's current text and stores it as
     * the answer of whichever item is bound at that moment, and does nothing while item is null.
     */
    public InverseBindingListener inputEditTextandroidTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            String inputEditTexttext = TextViewBindingAdapter.getTextString(TextInputBinding.this.inputEditText);
            Question.TextQuestion item = TextInputBinding.this.item;
            if ((item != null)) {
                item.setAnswer(inputEditTexttext);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 matches the id notified by setItem; other ids return false.
        if (19 == variableId) {
            setItem((Question.TextQuestion) variable);
            return true;
        }
        return false;
    }
}
