/*
 * Routes each submit result: a loading value goes to statusSource only, and every other value goes
 * to both errorSource and statusSource.
 */
package app.media.forms

import app.di3.Resource

class SubmitFormAction(
    private val viewModel: FormsViewModel
) {

    suspend operator fun invoke(result: Resource<Any>) {
        if (result !is Resource.ResourceLoading<*>) {
            viewModel.errorSource.value = result
        }
        viewModel.statusSource.value = result
    }
}
