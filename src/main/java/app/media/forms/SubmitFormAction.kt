package app.media.forms

import app.di3.Resource

class SubmitFormAction(
    private val viewModel: FormsViewModel
) {

    suspend operator fun invoke(result: Resource<Any>) {
        if (result !is Resource.ResourceLoading) {
            viewModel.errorSource.l(result)
        }
        viewModel.statusSource.l(result)
    }
}
