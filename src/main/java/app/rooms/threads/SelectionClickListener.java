/*
 * Click listener for the questions screen binding. Action type 1 calls the view model's submit
 * handler. Type 2 counts the answered questions and posts a SubmitDialogInfo event holding that
 * count and the total number of questions. Other types, or a binding with no view model, do
 * nothing.
 */
package app.rooms.threads;

import android.view.View;

import app.assessment.submit.SubmitAssessmentViewModel;
import app.databinding4.QuestionsScreenBinding;
import app.databinding4.QuestionsScreenBindingImpl;
import app.di3.Event;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import quiz.ui.QuestionUI;
import quiz.ui.SubmitDialogInfo;

public final class SelectionClickListener implements View.OnClickListener {
    public final int actionType;
    public final SelectionHost host;

    public interface SelectionHost {
    }

    public SelectionClickListener(SelectionHost host, int i) {
        this.host = host;
        this.actionType = i;
    }

    @Override
    public void onClick(View view) {
        SelectionHost host = this.host;
        int i = this.actionType;
        // The host must be a QuestionsScreenBindingImpl, or the cast throws ClassCastException.
        QuestionsScreenBinding questionsScreenBinding = (QuestionsScreenBindingImpl) host;
        Objects.requireNonNull(questionsScreenBinding);
        boolean z = true;
        if (i != 1) {
            if (i == 2) {
                SubmitAssessmentViewModel submitAssessmentViewModel = questionsScreenBinding.viewModel;
                if (submitAssessmentViewModel == null) {
                    z = false;
                }
                if (z) {
                    Iterable value = submitAssessmentViewModel.getQuestionsState().getValue();
                    // Count the answered questions
                    int answeredCount = 0;
                    // An empty collection skips the loop and leaves the count at 0.
                    if (!(value instanceof Collection) || !((Collection) value).isEmpty()) {
                        Iterator it = value.iterator();
                        while (it.hasNext()) {
                            // The count rises only for answered questions; if it wraps past
                            // Integer.MAX_VALUE, the overflow check throws.
                            if (submitAssessmentViewModel.isAnswered((QuestionUI) it.next()) && (answeredCount = answeredCount + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Example: five questions with three answered posts SubmitDialogInfo(3, 5).
                    // The question list is read again for the total, and the info is wrapped in an
                    // Event.
                    submitAssessmentViewModel.getChoiceEvent().setValue(new Event<>(new SubmitDialogInfo(answeredCount, submitAssessmentViewModel.getQuestionsState().getValue().size())));
                    return;
                }
                return;
            }
            return;
        }
        SubmitAssessmentViewModel submitAssessmentViewModel2 = questionsScreenBinding.viewModel;
        if (submitAssessmentViewModel2 == null) {
            z = false;
        }
        if (z) {
            submitAssessmentViewModel2.onSubmitPressed();
        }
    }
}
