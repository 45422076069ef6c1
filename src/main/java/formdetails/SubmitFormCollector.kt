/*
 * Collects submission results and posts an Event to the view model's submitError: false on success
 * and true on error. Any other Resource state posts nothing.
 */
package formdetails

import app.di3.Event
import app.di3.Resource
import kotlinx.coroutines.flow.FlowCollector

class SubmitFormCollector(private val viewModel: FormDetailsViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        if (value is Resource.ResourceSuccess) {
            value.data
            viewModel.submitError.setValue(Event(false))
        }

        if (value is Resource.ResourceError) {
            value.data
            viewModel.submitError.setValue(Event(true))
        }
    }
}
