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
        boolean selected = !answerChoiceUI.selected;
        Iterable questions = submitAssessmentViewModel.questions.getValue();
        ArrayList<QuestionUI> updatedQuestions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questions, 10));
        for (QuestionUI question : (Iterable<QuestionUI>) questions) {
            if (Intrinsics.areEqual(question.getQuestionId(), questionId) && question instanceof QuestionUI.MultipleChoice) {
                QuestionUI.MultipleChoice multipleChoice = (QuestionUI.MultipleChoice) question;
                Iterable choices = multipleChoice.choices;
                ArrayList updatedChoices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(choices, 10));
                for (AnswerChoiceUI answerChoice : (Iterable<AnswerChoiceUI>) choices) {
                    if (Intrinsics.areEqual(answerChoice.id, choiceId)) {
                        answerChoice = AnswerChoiceUI.copy(answerChoice, null, null, null, selected, 7);
                    } else if (answerChoice.selected && clearOthers) {
                        // Single-answer questions deselect every other choice
                        answerChoice = AnswerChoiceUI.copy(answerChoice, null, null, null, false, 7);
                    }
                    updatedChoices.add(answerChoice);
                }
                question = QuestionUI.MultipleChoice.copy(multipleChoice, null, 0, null, null, null, false, null, updatedChoices, 127);
            }
            updatedQuestions.add(question);
        }
        submitAssessmentViewModel.questions.setValue(updatedQuestions);
    }

    public ChoiceClickListener(SubmitAssessmentViewModel submitAssessmentViewModel, AnswerChoiceUI answerChoiceUI, boolean clearOthers) {
        this.viewModel = submitAssessmentViewModel;
        this.choice = answerChoiceUI;
        this.clearOthers = clearOthers;
    }
}
