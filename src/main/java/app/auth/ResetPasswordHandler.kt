/*
 * Suspend callback that turns a password-reset response into view-model updates. On success it
 * clears successMessageData, posts the success string id to selectedIndexData and stops loading.
 * On error it shows the localized reset error, and any other Resource shows loading.
 */
package app.auth

import app.di3.Resource
import com.branelor.southeastky.R

class ResetPasswordHandler(private val viewModel: LoginViewModel) : suspend (Resource<Any>) -> Unit {
    override suspend fun invoke(restApiResponse: Resource<Any>) {
        when (restApiResponse) {
            is Resource.ResourceSuccess -> {
                restApiResponse.data
                viewModel.successMessageData.value = false
                // postValue hands these values to the main thread, so observers may see them a
                // moment later.
                viewModel.selectedIndexData.postValue(R.string.reset_password_success)
                viewModel.isLoadingData.postValue(false)
            }
            is Resource.ResourceError -> {
                restApiResponse.data
                val message = viewModel.app.getString(R.string.reset_password_error)
                viewModel.showError(message)
            }
            else -> {
                restApiResponse.data
                viewModel.showLoading()
            }
        }
    }
}
