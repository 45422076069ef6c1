package pages

import app.di3.Resource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import page.model.Page

/** Hands the loading state and the loaded pages of the pages section to its [WebPageViewModel]. */
class PagesFlowCollector(
    private val viewModel: WebPageViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : FlowCollector<Resource<List<Page>>> {

    /**
     * Loading and error only toggle isLoading, and success clears it in onPagesLoaded. postValue
     * allows emitting off the main thread.
     */
    override suspend fun emit(value: Resource<List<Page>>) {
        when (value) {
            is Resource.ResourceLoading -> viewModel.isLoading.postValue(true)
            is Resource.ResourceSuccess -> viewModel.onPagesLoaded(value.data)
            is Resource.ResourceError -> viewModel.isLoading.postValue(false)
        }
    }
}
