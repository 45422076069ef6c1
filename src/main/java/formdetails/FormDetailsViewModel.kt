package formdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di3.Event
import app.di3.Resource
import app.handlers.BaseViewModel
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import forms.FormsRemoteSource
import forms.model.FormV2Element
import kotlinx.coroutines.launch
import survey.question.AnswerOption
import survey.question.Question

/**
 * The questions of a form v2 and their answers: loaded from the form's elements, checked by the save button
 * ([app.submit.SubmitClickListener]) and sent by [SubmitFormContinuation].
 */
class FormDetailsViewModel(val formsRepository: FormsRemoteSource) : BaseViewModel() {

    var form: FormV2? = null

    private val mutableQuestions = MutableLiveData<List<Question>>()
    @JvmField
    val questions: LiveData<List<Question>> = mutableQuestions

    val isLoading = MutableLiveData<Boolean>()

    @JvmField
    val mutableQuestionErrors = MutableLiveData<List<QuestionError>>()
    @JvmField
    val questionErrors: LiveData<List<QuestionError>> = mutableQuestionErrors

    /** The first unanswered required question, for the screen to scroll to and mark. */
    @JvmField
    val firstErrorEvent = MutableLiveData<Event<QuestionError>>()

    /** Set once a sent form is answered: true when the form service refused it. */
    @JvmField
    val submitError = MutableLiveData<Event<Boolean>>()

    /**
     * The form is kept for sending later. Each call starts a new collection in viewModelScope,
     * which ends when the ViewModel is cleared.
     */
    fun loadForm(form: FormV2) {
        this.form = form
        viewModelScope.launch {
            formsRepository.getFormElements(form.id).collect { resource ->
                isLoading.value = resource is Resource.ResourceLoading
                // Only a success replaces the questions. A failure keeps the list already shown,
                // while isLoading turns false.
                if (resource is Resource.ResourceSuccess) {
                    mutableQuestions.value = resource.data.mapNotNull { it.toQuestion() }
                }
            }
        }
    }

    /** The question an element asks; a text block asks none. */
    private fun FormV2Element.toQuestion(): Question? {
        // An element whose id is not an integer gives no question and is dropped by mapNotNull.
        val questionId = id.toIntOrNull() ?: return null
        // Options are built for every element but used only by the choice types. Each choice id
        // must parse as an Int, or toInt throws NumberFormatException.
        val options = elementChoices.orEmpty().map { AnswerOption(questionId, it.id.toInt(), it.title) }
        return when (elementType) {
            "short_answer", "paragraph" -> Question.TextQuestion(questionId, title, description, isRequired, charactersLimit)
            "email" -> Question.ParagraphQuestion(questionId, title, description, isRequired, charactersLimit)
            "phone_number" -> Question.NumericQuestion(questionId, title, description, isRequired, charactersLimit)
            "multiple_choice" -> if (isDropdown) {
                Question.MultipleChoiceQuestion(questionId, title, description, options, isRequired)
            } else {
                Question.SingleChoiceQuestion(questionId, title, description, options, isRequired)
            }
            "checkboxes" -> if (isDropdown) {
                Question.SelectionQuestion(questionId, title, description, options, isRequired)
            } else {
                Question.CheckboxQuestion(questionId, title, description, options, isRequired)
            }
            "linear_scale" -> Question.RatingQuestion(questionId, title, description, isRequired)
            "date_time" -> Question.DateTimeQuestion(
                questionId, title, description, isRequired, charactersLimit, dateTimeType ?: "date_time"
            )
            else -> null
        }
    }

    /** A required question left unanswered, at its place in the list. */
    data class QuestionError(@JvmField val question: Question, @JvmField val position: Int)
}
