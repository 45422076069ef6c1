/*
 * Loads one form's elements and reports progress and outcome to a flow collector as a loading,
 * success or error resource. Invoke emits a loading state, fetches the elements through
 * getResource, then maps each raw element into a FormV2Element, replacing missing fields with
 * empty strings, zero or false. The mapped list is sorted with ByKeyComparator before it is
 * emitted as success. An error response is passed on with its message and code. Any other response
 * type emits nothing after the loading state.
 */
package forms

import app.extensions.orFalse
import app.extensions.orZero
import app.di3.Resource
import app.fetch.getResource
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
        // Emitted before the request so collectors can show progress before any result arrives.
        collector.emit(Resource.ResourceLoading(null))

        val response = getResource {
            params.api.getFormElements(formId)
        }

        if (response is Resource.ResourceSuccess) {
            // Null data gives an empty list. Each choice takes its questionId from the owning
            // element's id parsed as an Int, so elements with choices need a numeric id.
            val elemList = (response.data?.get() ?: listOf()).mapTo(ArrayList<FormV2Element>()) {
                FormV2Element(
                    id = it.id ?: "",
                    title = it.title ?: "",
                    position = it.position.orZero(),
                    elementType = it.elementType ?: "",
                    description = it.config?.description ?: "",
                    isRequired = it.config?.requiredAnswer.orFalse(),
                    charactersLimit = it.config?.charactersLimit.orZero(),
                    isDropdown = it.config?.isDropdown.orFalse(),
                    dateTimeType = it.config?.dateTimeType,
                    elementChoices = it.elementChoices?.map { choice ->
                        ElementChoice(
                            questionId = (it.id ?: "").toInt(),
                            id = choice.id ?: "",
                            title = choice.title ?: ""
                        )
                    } ?: listOf()
                )
            }.apply {
                // Lists with zero or one element are already in order, so sorting is skipped.
                if (size > 1) {
                    sortWith(ByKeyComparator<FormV2Element>())
                }
            }

            collector.emit(Resource.ResourceSuccess(elemList))
        } else if (response is Resource.ResourceError) {
            // The error carries no data, only the response's message and code.
            collector.emit(Resource.ResourceError(null, response.message, response.code))
        }
    }
}
