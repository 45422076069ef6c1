package forms

import common.orFalse
import common.orZero
import app.di3.Resource
import fetch.getResource
import app.factories.presenter.ByKeyComparator
import forms.model.ElementChoice
import forms.model.FormV2Element
import kotlinx.coroutines.flow.FlowCollector

class FormsDetailsLoader(
    private val params: FormsRemoteSource,
    private val formId: String
) {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<List<FormV2Element>>>
    ) {
        collector.emit(Resource.Loading(null))

        val response = getResource {
            params.api.getFormElements(formId)
        }

        if (response is Resource.Success) {
            val elemList = (response.data?.get() ?: listOf()).mapTo(ArrayList<FormV2Element>()) {
                FormV2Element(
                    id = it.id ?: "",
                    title = it.title ?: "",
                    position = it.position.orZero(),
                    element = it.elementType ?: "",
                    description = it.config?.description ?: "",
                    requiredAnswer = it.config?.requiredAnswer.orFalse(),
                    charactersLimit = it.config?.charactersLimit.orZero(),
                    isDropdown = it.config?.isDropdown.orFalse(),
                    dateTimeType = it.config?.dateTimeType,
                    elementChoices = it.elementChoices?.map { choice ->
                        ElementChoice(
                            id = (it.id ?: "").toInt(),
                            remoteId = choice.id ?: "",
                            title = choice.title ?: ""
                        )
                    } ?: listOf()
                )
            }.apply {
                if (size > 1) {
                    sortWith(ByKeyComparator())
                }
            }

            collector.emit(Resource.Success(elemList))
        }
    }
}
