/*
 * Submit button handler for a form. It checks the view model's questions, and if any is invalid it
 * publishes the invalid questions with their positions and posts an event for the first one;
 * otherwise it launches the form submission in the view model's coroutine scope. The host must be
 * a QuestionsListBinding, whose question field holds the form view model; with no view model a
 * click does nothing.
 */
package app.submit;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

import app.binding4.QuestionsListBinding;

import formdetails.FormDetailsViewModel;
import formdetails.SubmitFormContinuation;

import app.di3.Event;

import survey.question.Question;

public final class SubmitClickListener implements View.OnClickListener {
    public final SubmitHost host;

    public SubmitClickListener(SubmitHost submitHost, int n) {
        this.host = submitHost;
    }

    @Override
    public void onClick(View view) {
        FormDetailsViewModel viewModel = ((QuestionsListBinding) this.host).question;
        if (viewModel != null) {
            List<Question> questions = viewModel.questions.getValue();
            // Stays null when the question list is null, and Boolean.TRUE.equals(null) is false,
            // so a missing list, like an empty one, goes straight to submission.
            Boolean anyError;
            if (questions != null) {
                boolean found = false;
                for (Question question : questions) {
                    if (question.isInvalid()) {
                        found = true;
                        break;
                    }
                }
                anyError = found;
            } else {
                anyError = null;
            }
            if (Boolean.TRUE.equals(anyError)) {
                // Collect every question with an error together with its position
                ArrayList<FormDetailsViewModel.QuestionError> errors = new ArrayList<>();
                List<Question> currentQuestions = (List<Question>) viewModel.questions.getValue();
                if (currentQuestions != null) {
                    // Positions count from 0; for questions [valid, invalid, valid, invalid] the
                    // list gets errors at 1 and 3. The negative check guards against the counter
                    // wrapping past Integer.MAX_VALUE.
                    int index = 0;
                    for (Question question : currentQuestions) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (question.isInvalid()) {
                            errors.add(new FormDetailsViewModel.QuestionError(question, index));
                        }
                        index = nextIndex;
                    }
                }
                viewModel.mutableQuestionErrors.setValue(errors);
                FormDetailsViewModel.QuestionError firstError = null;
                // Picks the first entry in questionErrors whose question is invalid and posts it
                // once as an Event; if none qualifies, nothing is posted.
                List<FormDetailsViewModel.QuestionError> shownErrors = (List<FormDetailsViewModel.QuestionError>) viewModel.questionErrors.getValue();
                if (shownErrors != null) {
                    for (FormDetailsViewModel.QuestionError error : shownErrors) {
                        if (error.question.isInvalid()) {
                            firstError = error;
                            break;
                        }
                    }
                }
                if (firstError != null) {
                    viewModel.firstErrorEvent.postValue(new Event<>(firstError));
                }
            } else {
                // Submission runs asynchronously in viewModelScope, so it is cancelled if the view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitFormContinuation(viewModel, null));
            }
        }
    }

    public interface SubmitHost {
    }
}
