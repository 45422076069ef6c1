/*
 * Toggles one answer choice when its view is clicked, by rebuilding the view model's question list
 * from copies instead of editing items in place. The listener captures the view model, the clicked
 * choice and a clearOthers flag when it is built. onClick reads the current list from
 * getQuestionsState(), replaces only the matching choice question, and writes the new list back
 * with setValue.
 */
package app.assessment.submit;

import android.view.View;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import quiz.ui.AnswerChoiceUI;
import quiz.ui.QuestionUI;

public final class ChoiceClickListener implements View.OnClickListener {
    public final SubmitAssessmentViewModel viewModel;
    public final AnswerChoiceUI choice;
    public final boolean clearOthers;

    @Override
    public final void onClick(View view) {
        SubmitAssessmentViewModel submitAssessmentViewModel = this.viewModel;
        AnswerChoiceUI answerChoiceUI = this.choice;
        boolean clearOthers = this.clearOthers;
        String questionId = answerChoiceUI.questionId;
        String choiceId = answerChoiceUI.id;
        // The new state is the negation of the snapshot held by this listener, not of the choice's
        // current entry in the list; a choice captured with selected false becomes true.
        boolean selected = !answerChoiceUI.selected;
        Iterable questions = submitAssessmentViewModel.getQuestionsState().getValue();
        // Capacity is the list size when questions is a Collection and 10 otherwise; it only
        // presizes the list.
        ArrayList<QuestionUI> updatedQuestions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questions, 10));
        for (QuestionUI question : (Iterable<QuestionUI>) questions) {
            // Only a choice question whose id equals the clicked choice's questionId is rebuilt;
            // every other question is added back unchanged.
            if (Intrinsics.areEqual(question.getId(), questionId) && question instanceof QuestionUI.QuestionChoiceUI) {
                QuestionUI.QuestionChoiceUI multipleChoice = (QuestionUI.QuestionChoiceUI) question;
                Iterable choices = multipleChoice.getChoices();
                ArrayList updatedChoices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(choices, 10));
                for (AnswerChoiceUI answerChoice : (Iterable<AnswerChoiceUI>) choices) {
                    if (Intrinsics.areEqual(answerChoice.id, choiceId)) {
                        answerChoice = answerChoice.copy(answerChoice.id, answerChoice.questionId, answerChoice.title, selected);
                    } else if (answerChoice.selected && clearOthers) {
                        // Single-answer questions deselect every other choice
                        answerChoice = answerChoice.copy(answerChoice.id, answerChoice.questionId, answerChoice.title, false);
                    }
                    updatedChoices.add(answerChoice);
                }
                // Every field but choices is carried over from the old question.
                question = multipleChoice.copy(multipleChoice.getId(), multipleChoice.getType(), multipleChoice.getTitle(), multipleChoice.getDescription(), multipleChoice.getPoints(), multipleChoice.getRequiredAnswer(), multipleChoice.getPosition(), updatedChoices);
            }
            updatedQuestions.add(question);
        }
        submitAssessmentViewModel.getQuestionsState().setValue(updatedQuestions);
    }

    public ChoiceClickListener(SubmitAssessmentViewModel submitAssessmentViewModel, AnswerChoiceUI answerChoiceUI, boolean clearOthers) {
        this.viewModel = submitAssessmentViewModel;
        this.choice = answerChoiceUI;
        this.clearOthers = clearOthers;
    }
}
