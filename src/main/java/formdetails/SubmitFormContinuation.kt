package formdetails

import com.branelor.media.forms_v2.provider.repository.models.Answer
import com.branelor.media.forms_v2.provider.repository.models.Attributes
import com.branelor.media.forms_v2.provider.repository.models.Data
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormBody
import formmodels.QuestionUI

class SubmitFormContinuation(private val viewModel: FormV2DetailsViewModel) {
    suspend fun invokeSuspend() {
        // Value represents the form current questions & answers
        val formQuestions = viewModel.questions.d() ?: return
        // Form meta-data
        val formId = viewModel.form?.uniqueId ?: ""
        // Answers which will be submitted
        val sourceQuestions = mutableListOf<Answer>()

        formQuestions.forEach { dataItem ->
            if (dataItem.isAnswered())
                when (dataItem) {
                    is QuestionUI.ShortAnswerQuestion -> {
                        sourceQuestions += Answer(
                            dataItem.id,
                            textAnswer = dataItem.text
                        )
                    }
                    is QuestionUI.DropdownQuestion -> {
                        val answer = dataItem.options.filter { option -> option.isSelected }.map { answerOption ->
                            answerOption.id
                        }
                        sourceQuestions += Answer(
                            dataItem.id,
                            answerId = answer.firstOrNull()
                        )
                    }

                    is QuestionUI.MultiSelectDropdownQuestion -> {
                        dataItem.selection.options.forEach { answerOption ->
                            sourceQuestions += Answer(
                                dataItem.id,
                                answerId = answerOption.id
                            )
                        }
                    }

                    is QuestionUI.MultipleChoiceQuestion -> {
                        val answerOptionId = dataItem.selectedOptionId

                        sourceQuestions += Answer(
                            dataItem.id,
                            answerId = answerOptionId
                        )
                    }

                    is QuestionUI.CheckboxQuestion -> {
                        dataItem.options.filter { option -> option.isSelected }
                            .forEach { answerOption ->
                                sourceQuestions += Answer(
                                    dataItem.id,
                                    answerId = answerOption.id
                                )
                            }
                    }

                    is QuestionUI.TextBlock -> {
                        // Nothing is submitted for this item
                    }

                    is QuestionUI.ParagraphQuestion -> {
                        sourceQuestions += Answer(
                            dataItem.id,
                            textAnswer = dataItem.text
                        )
                    }

                    is QuestionUI.EmailQuestion -> {
                        sourceQuestions += Answer(
                            dataItem.id,
                            textAnswer = dataItem.text
                        )
                    }

                    is QuestionUI.DateTimeQuestion -> {
                        val result = when (dataItem.type) {
                            "date" -> dataItem.date
                            "time" -> "${dataItem.time} ${dataItem.timeZone}"
                            else -> "${dataItem.date} ${dataItem.time} ${dataItem.timeZone}"
                        }

                        sourceQuestions += Answer(
                            dataItem.id,
                            textAnswer = result
                        )
                    }
                }

        }

        viewModel.formsRepository.submitForm(
            formId,
            SubmitFormBody(data = Data(attributes = Attributes(answers = sourceQuestions)))
        ).collect(SubmitFormCollector(viewModel))
    }
}
