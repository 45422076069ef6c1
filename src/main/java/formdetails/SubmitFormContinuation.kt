/*
 * Builds and sends a form submission from the view model's current questions. Each answered
 * question becomes one or more Answer records according to its type. The records are wrapped in a
 * SubmitFormBody and sent through the repository, and the result flow is collected by
 * SubmitFormCollector. If the question list is null, nothing is sent. The scope argument of invoke
 * is not used.
 */
package formdetails

import com.branelor.media.forms_v2.provider.repository.models.Answer
import com.branelor.media.forms_v2.provider.repository.models.Attributes
import com.branelor.media.forms_v2.provider.repository.models.Data
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormBody
import kotlinx.coroutines.CoroutineScope
import survey.question.Question as QuestionUI

class SubmitFormContinuation(private val viewModel: FormDetailsViewModel, unused: Any? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    /**
     * Runs in the caller's coroutine; collect suspends until the repository flow completes.
     */
    suspend fun invokeSuspend() {
        // Value represents the form current questions & answers
        val formQuestions = viewModel.questions.value ?: return
        // Form meta-data
        val formId = viewModel.form?.uniqueId ?: ""
        // Answers which will be submitted
        val sourceQuestions = arrayListOf<Answer>()

        // Unanswered questions are skipped, so a form with no answers still submits an empty
        // answers list.
        formQuestions.forEach { dataItem ->
            if (dataItem.isAnswered)
                when (dataItem) {
                    is QuestionUI.TextQuestion -> {
                        sourceQuestions += Answer(
                            dataItem.id,
                            answerText = dataItem.answer
                        )
                    }
                    is QuestionUI.SingleChoiceQuestion -> {
                        // Only the first selected id is sent. With none selected, the Answer is
                        // still added with a null elementChoiceId.
                        val answer = dataItem.options.filter { option -> option.selected }.map { answerOption ->
                            answerOption.id
                        }
                        sourceQuestions += Answer(
                            dataItem.id,
                            elementChoiceId = answer.firstOrNull()
                        )
                    }

                    is QuestionUI.SelectionQuestion -> {
                        // Each selected option becomes its own Answer under the same question id,
                        // so three picks give three records.
                        dataItem.getSelectedOptions().options.forEach { answerOption ->
                            sourceQuestions += Answer(
                                dataItem.id,
                                elementChoiceId = answerOption.id
                            )
                        }
                    }

                    is QuestionUI.MultipleChoiceQuestion -> {
                        // Unlike the checkbox case, only the first selected option is sent.
                        val answerOptionId = dataItem.options.firstOrNull { it.selected }?.id

                        sourceQuestions += Answer(
                            dataItem.id,
                            elementChoiceId = answerOptionId
                        )
                    }

                    is QuestionUI.CheckboxQuestion -> {
                        // Gives one record per selected option, like SelectionQuestion.
                        dataItem.options.filter { option -> option.selected }
                            .forEach { answerOption ->
                                sourceQuestions += Answer(
                                    dataItem.id,
                                    elementChoiceId = answerOption.id
                                )
                            }
                    }

                    is QuestionUI.ParagraphQuestion -> {
                        sourceQuestions += Answer(
                            dataItem.id,
                            answerText = dataItem.answer
                        )
                    }

                    is QuestionUI.NumericQuestion -> {
                        sourceQuestions += Answer(
                            dataItem.id,
                            answerText = dataItem.answer
                        )
                    }

                    is QuestionUI.DateTimeQuestion -> {
                        // "date" sends dateValue alone, and "time" sends timeValue followed by the
                        // offset. Any other format joins date, time and offset with single spaces,
                        // as stored.
                        val result = when (dataItem.format) {
                            "date" -> dataItem.dateValue
                            "time" -> "${dataItem.timeValue} ${dataItem.getTimezoneOffset()}"
                            else -> "${dataItem.dateValue} ${dataItem.timeValue} ${dataItem.getTimezoneOffset()}"
                        }

                        sourceQuestions += Answer(
                            dataItem.id,
                            answerText = result
                        )
                    }

                    else -> {
                        // Nothing is submitted for this item
                    }
                }

        }

        // The answers are nested under data.attributes, and the outcome is posted to submitError.
        viewModel.formsRepository.submitForm(
            formId,
            SubmitFormBody(data = Data(attributes = Attributes(answers = sourceQuestions)))
        ).collect(SubmitFormCollector(viewModel))
    }
}
