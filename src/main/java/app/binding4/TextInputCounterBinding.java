/*
 * Binds a ParagraphQuestion to a text input with an optional limit and counter, in both
 * directions. executeBindings writes the title, description, required flag, answer and maximum
 * into the views. inputListener copies typed text back into the question's answer. setOption sets
 * bit 1 and invalidateAll sets bit 4; either bit makes the views update, and only bit 4 installs
 * the text watcher. The maximum is taken from getMaxLines and is used both as the character limit
 * and as the counter maximum.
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

public class TextInputCounterBinding extends ResponseOptionBinding {

    /**
     * Created in the field initializer, which runs before the static block below fills it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Created in the constructor and installed on optionInput whenever bit 4 is set.
     */
    public InverseBindingListener inputListener;
    /**
     * Pending bits, read and written only under this object's lock.
     */
    public long dirtyFlags;

    static {
        // Slots 5 to 8 are found by id; slots 0 to 4 come from binding tags.
        viewIds.put(R.id.content, 5);
        viewIds.put(R.id.questionsCounter, 6);
        viewIds.put(R.id.divider4, 7);
        viewIds.put(R.id.textView, 8);
    }

    public TextInputCounterBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private TextInputCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[5],
                (TextInputLayout) bindings[3],
                (View) bindings[7],
                (TextInputEditText) bindings[4],
                (AppCompatTextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // Set before invalidateAll so the first pass can install it.
        this.inputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current text, then stores it only if a question is bound. With none
                // bound, the input is not saved.
                String input = TextBindingAdapter.getText(optionInput);
                Question.ParagraphQuestion question = mOption;
                if (question != null) {
                    question.setAnswer(input);
                }
            }
        };
        // invalidateAll at the end replaces this with 4.
        this.dirtyFlags = -1L;
        // Clears the binding tags on the views that executeBindings writes.
        this.optionLayout.setTag((Object) null);
        this.optionInput.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.headerText.setTag((Object) null);
        this.optionCounter.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setOption(Question.ParagraphQuestion option) {
        this.mOption = option;
        synchronized (this) {
            // Bit 1 only: the views are rewritten, but the watcher is not installed again.
            this.dirtyFlags |= 1L;
        }
        // The same variable id as setVariable.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setOption during binding triggers another
            // pass.
            this.dirtyFlags = 0L;
        }
        boolean required = false;
        String title_1 = null;
        String title_2 = null;
        Question.ParagraphQuestion option = this.mOption;

        int dataMax = 0;
        String answer = null;
        int localMax = 0;
        boolean LOCAL_VAR_IS_GREATER_THAN_ZERO;
        // 5 covers bit 1 (setOption) and bit 4 (invalidateAll).
        if ((dirtyFlags & 5L) != 0L) {
            String titleText = null;
            String questionText = null;
            String defaultAnswer = null;
            // For a null option the texts stay null, required is false and dataMax is 0.
            if (option != null) {
                titleText = option.getTitle();
                questionText = option.getDescription();
                required = option.getRequired();
                dataMax = option.getMaxLines();
                defaultAnswer = option.getAnswer();
            }
            // Example: getMaxLines of 3 gives true; 0 or a negative value gives false.
            LOCAL_VAR_IS_GREATER_THAN_ZERO = dataMax > 0;
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= LOCAL_VAR_IS_GREATER_THAN_ZERO ? 16L : 8L;
            }
            title_1 = titleText;
            title_2 = questionText;
            answer = defaultAnswer;
        } else {
            // Not reached when bit 1 or 4 is set, since 5 includes both.
            LOCAL_VAR_IS_GREATER_THAN_ZERO = false;
        }

        if ((dirtyFlags & 5L) != 0L) {
            // Example: dataMax 3 gives a limit of 3; dataMax 0 gives Integer.MAX_VALUE, so no
            // limit applies.
            localMax = LOCAL_VAR_IS_GREATER_THAN_ZERO ? dataMax : Integer.MAX_VALUE;
        }

        if ((dirtyFlags & 5L) != 0L) {
            // The counter shows only for a positive maximum. The raw dataMax, which may be 0, is
            // still passed as its maximum.
            this.optionLayout.setCounterEnabled(LOCAL_VAR_IS_GREATER_THAN_ZERO);
            this.optionLayout.setCounterMaxLength(dataMax);
            TextBindingAdapter.setMaxLength(this.optionInput, localMax);
            TextBindingAdapter.setText(this.optionInput, answer);
            TextBindingAdapter.setText(this.headerText, title_2);
            TextInputBindings.setRequiredTitle(this.optionCounter, required, title_1);
        }

        // Only the inverse listener is passed. setOption alone does not reach this call.
        if ((dirtyFlags & 4L) != 0L) {
            TextBindingAdapter.setTextWatcher(this.optionInput, null, null, null, this.inputListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, so it replaces any pending bit 1. Bit 4 still makes the full view update
            // run.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 19 is handled. The value must be a ParagraphQuestion, or the cast throws.
        if (19 == variableId) {
            setOption((Question.ParagraphQuestion) variable);
            return true;
        }
        return false;
    }
}
