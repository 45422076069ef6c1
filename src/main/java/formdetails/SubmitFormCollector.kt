package formdetails

import app.di3.Event
import app.di3.Resource
import kotlinx.coroutines.flow.FlowCollector

class SubmitFormCollector(private val viewModel: FormV2DetailsViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        if (value is Resource.Success) {
            value.data
            viewModel.submitError.l(Event(false))
        }

        if (value is Resource.Error) {
            value.data
            viewModel.submitError.l(Event(true))
        }
    }
}
