/*
 * Backs the answer-submission screen. Questions are held in a StateFlow, from which it derives
 * whether text answers fit their limits. Presses and repository results become one-shot Event
 * LiveData. initWithAssessmentId must run before submitAnswers, since it sets assessmentId.
 * submitAnswers turns each question into a QuestionAnswerInput and maps the repository's Resource
 * stream to loading, error, success and navigate-back events, with isFinal deciding whether
 * loading and success are shown.
 */
package app.assessment.submit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import assessments2.AssessmentsProvider
import app.handlers.BaseViewModel
import com.branelor.southeastky.R
import app.di3.Event
import app.di3.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.teacher.ChoiceAnswer
import app.teacher.QuestionAnswerInput
import quiz.ui.AnswerChoiceUI
import quiz.ui.QuestionUI
import quiz.ui.QuestionUI.QuestionChoiceUI
import quiz.ui.QuestionUI.QuestionTextUI
import quiz.ui.SubmitDialogInfo

class SubmitAssessmentViewModel(
    application: Application,
    val repository: AssessmentsProvider,
    val uiMapper: QuestionUiMapper
) : BaseViewModel() {

    /**
     * Set only in initWithAssessmentId; submitAnswers reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var assessmentId: String
    val questionsState = MutableStateFlow<List<QuestionUI>>(emptyList())
    /**
     * onSubmitPressed compares it with questionsState by list equality.
     */
    val answersState = MutableStateFlow<List<QuestionUI>>(emptyList())
    val answersLiveData = answersState.asLiveData()
    // true while every text answer stays within its character limit
    val canSubmitLiveData: LiveData<Boolean> =
        questionsState.map {
            it.all { q ->
                when (q) {
                    is QuestionTextUI -> {
                        // charLimit is parsed on every emission. For example, limit "100" with a
                        // 101-character answer makes the whole list false.
                        q.textAnswer.length <= q.charLimit.toInt()
                    }
                    is QuestionChoiceUI -> {
                        true
                    }
                }
            }
        }.asLiveData()
    private val loadingState = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = loadingState
    val errorMessageState = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = errorMessageState
    private val submitSuccessEvent = MutableLiveData<Event<Any>>()
    val submitSuccessEventLive: LiveData<Event<Any>> = submitSuccessEvent
    private val navigateBackEvent = MutableLiveData<Event<Any>>()
    val navigateBackLive: LiveData<Event<Any>> = navigateBackEvent
    val couldNotLoadMessage = application.getString(
        R.string.could_no_load_questions
    )
    val submitErrorMessage = application.getString(R.string.there_was_an_error_when_submitting_the_answers)
    val choiceEvent = MutableLiveData<Event<SubmitDialogInfo>>()
    val choiceEventLive: LiveData<Event<SubmitDialogInfo>> = choiceEvent
    private val invalidAnswerEvent = MutableLiveData<Event<Any>>()
    val invalidAnswerEventLive: LiveData<Event<Any>> = invalidAnswerEvent
    private val unansweredEvent = MutableLiveData<Event<Any>>()
    val unansweredEventLive: LiveData<Event<Any>> = unansweredEvent
    val progressState = MutableLiveData<Event<Int>>()
    val progressLive: LiveData<Event<Int>> = progressState

    private fun postLoading(value: Boolean) {
        loadingState.value = Event(value)
    }

    fun onSubmitPressed() {
        when {
            // Equal lists just navigate back. Otherwise the last computed canSubmit value picks
            // the event: true posts invalidAnswerEvent, while false or null (not yet observed)
            // posts unansweredEvent.
            answersState.value != questionsState.value -> {
                when (canSubmitLiveData.value) {
                    true -> invalidAnswerEvent.value = Event(Any())
                    else -> unansweredEvent.value = Event(Any())
                }
            }
            else -> emitNavigateBack()
        }
    }

    fun initWithAssessmentId(id: String) {
        assessmentId = id
        viewModelScope.launch { InitWithAssessmentIdLambda(this@SubmitAssessmentViewModel, id)() }
    }

    fun emitNavigateBack() {
        navigateBackEvent.value = Event(Any())
    }

    /**
     * Re-emits one choice's current state on each questionsState change. first throws for a
     * missing question or choice id, and the cast throws for a text question.
     */
    fun observeChoice(choice: AnswerChoiceUI) =
        questionsState
            .map { qs -> qs.first { q -> q.id == choice.questionId } }
            .map { q -> (q as QuestionChoiceUI).choices.first { c -> c.id == choice.id } }
            .asLiveData()

    fun isAnswered(question: QuestionUI) =
        when (question) {
            is QuestionChoiceUI -> {
                // A choice question counts as answered once any choice is selected, and a text
                // question once its text is non-empty.
                question.choices.count { c -> c.selected } > 0
            }
            is QuestionTextUI -> question.textAnswer.isNotEmpty()
        }

    fun submitAnswers(isFinal: Boolean) {
        // Choice questions send only their selected choice ids, so an unanswered one sends an
        // empty list. Text questions send their text.
        val answers = questionsState.value.map { q ->
            when (q) {
                is QuestionChoiceUI -> QuestionAnswerInput(
                    q.id,
                    q.type,
                    choices = q.choices.filter { c -> c.selected }.map { c ->
                        ChoiceAnswer(c.id)
                    })
                is QuestionTextUI -> QuestionAnswerInput(q.id, q.type, q.textAnswer)
            }
        }

        repository.submitAnswers(
            assessmentId,
            isFinal,
            answers
        )
            .onEach {
                // Any Resource that is neither error nor success is treated as in progress.
                // Loading shows only for a final submission.
                if (it !is Resource.ResourceError && it !is Resource.ResourceSuccess) {
                    it.consume()

                    if (isFinal) {
                        postLoading(true)
                    }
                }

                if (it is Resource.ResourceError) {
                    it.consume()
                    postLoading(false)
                    // On error, loading is hidden and the localized submit error is posted, with
                    // no navigation.
                    errorMessageState.value = Event(submitErrorMessage)
                }

                if (it is Resource.ResourceSuccess) {
                    it.consume()
                    postLoading(false)
                    if (isFinal)
                        submitSuccessEvent.value = Event(Any())

                    // Both draft and final submissions navigate back on success, but only final
                    // ones post the success event first.
                    emitNavigateBack()
                }
            }.launchIn(viewModelScope)
    }
}
