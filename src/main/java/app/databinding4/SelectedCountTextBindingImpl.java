/*
 * Shows a dropdown question's selection summary in a text view. The text and view model pick the
 * question: a QuestionChoiceFlow over the view model's question state and the text is turned into
 * LiveData, cached, and observed in slot 0, so each new value marks the binding dirty.
 * executeBindings then counts the selected choices and writes the first selected title, a count
 * message or a prompt, as both the text and the content description.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import app.assessment.submit.QuestionChoiceFlow;
import app.assessment.submit.SubmitAssessmentViewModel;

import kotlin.collections.CollectionsKt;

import com.branelor.southeastky.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import quiz.ui.AnswerChoiceUI;
import quiz.ui.QuestionUI;

public class SelectedCountTextBindingImpl extends TextBinding {

    /**
     * Bits: 0x1 new LiveData value, 0x2 text, 0x4 view model, 0x8 full invalidation.
     */
    public long dirtyFlags = -1L;

    public final AppCompatTextView textView;

    /**
     * Kept so that a value-only change (bit 0x1) reuses the same LiveData instead of building a
     * new flow.
     */
    private LiveData dropdownQuestionLiveData;

    public SelectedCountTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observed slot, for the question LiveData.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.textView = (AppCompatTextView) bindings[0];
        this.textView.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {

        if (localFieldId != 0)
            return false;

        return onChangeViewModelDropdownQuestion((LiveData<?>) obj, fieldId);
    }

    private boolean onChangeViewModelDropdownQuestion(LiveData<?> viewModelDropdownQuestion, int fieldId) {

        // Field id 0 sets bit 0x1 and returns true, so the next pass reads the LiveData's new
        // value.
        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= (long) 0x1L;
            }
            return true;
        } else
            return false;
    }

    @Override
    public void setText(String _val) {
        this.text = _val;

        synchronized (this) {

            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override
    public void setViewModel(SubmitAssessmentViewModel _val) {
        this.viewModel = _val;

        synchronized (this) {

            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {

            prevDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }

        String textVal = this.text;
        SubmitAssessmentViewModel viewModelVal = this.viewModel;
        QuestionUI.QuestionChoiceUI viewModelDropdownQuestionGetValue = null;

        if ((prevDirtyFlags & 0xfL) != 0L) {

            LiveData viewModelDropdownQuestion = this.dropdownQuestionLiveData;
            // 0xe means the text, the view model or an invalidation changed, so a fresh LiveData
            // is built. With a null view model it becomes null.
            if ((prevDirtyFlags & 0xeL) != 0L) {
                viewModelDropdownQuestion = null;
                if (viewModelVal != null) {
                    viewModelDropdownQuestion = androidx.lifecycle.FlowLiveDataConversions.asLiveData(new QuestionChoiceFlow(viewModelVal.getQuestionsState(), textVal));
                }
                this.dropdownQuestionLiveData = viewModelDropdownQuestion;
            }
            // Points the slot 0 observer at the current LiveData. With null, nothing is observed.
            updateLiveDataRegistration(0, viewModelDropdownQuestion);

            if (viewModelDropdownQuestion != null) {

                // Until the LiveData holds a value this stays null, and the text view below is
                // left unchanged.
                viewModelDropdownQuestionGetValue = (QuestionUI.QuestionChoiceUI) viewModelDropdownQuestion.getValue();
            }
        }
        if ((prevDirtyFlags & 0xfL) != 0L && viewModelDropdownQuestionGetValue != null) {

            TextView view = this.textView;
            List<AnswerChoiceUI> choices = viewModelDropdownQuestionGetValue.getChoices();
            int selectedCount;
            // An empty choice list gives 0 without iterating.
            if (choices instanceof Collection && choices.isEmpty()) {
                selectedCount = 0;
            } else {
                Iterator<AnswerChoiceUI> iterator = choices.iterator();
                selectedCount = 0;
                while (iterator.hasNext()) {
                    // The count turns negative only if it wraps past Integer.MAX_VALUE, and that
                    // case throws instead of reporting a wrong number.
                    if (iterator.next().selected && ++selectedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            CharSequence displayText;
            // Example: three selected choices on a question of another type give
            // choices_selected_text formatted with 3, while none selected gives the
            // select_an_option prompt.
            if (selectedCount > 0) {
                // Type 3 shows the title of the first selected choice instead of a count.
                if (viewModelDropdownQuestionGetValue.getType() == app.teacher.QuestionType.ALTERNATIVE_CHOICE) {
                    // A second pass finds the first selected choice. It throws
                    // NoSuchElementException if getChoices now returns a list with none selected.
                    Iterator<AnswerChoiceUI> iterator = viewModelDropdownQuestionGetValue.getChoices().iterator();
                    AnswerChoiceUI choice;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        choice = iterator.next();
                    } while (!choice.selected);
                    displayText = choice.title;
                } else {
                    displayText = view.getResources()
                            .getString(R.string.choices_selected_text, Integer.valueOf(selectedCount));
                }
            } else {
                displayText = view.getResources().getText(R.string.select_an_option);
            }
            // The same text goes to the content description, so accessibility services read the
            // summary.
            view.setText(displayText);
            view.setContentDescription(displayText);
        }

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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
