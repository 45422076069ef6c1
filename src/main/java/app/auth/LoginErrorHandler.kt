/*
 * Handles one login result: a success starts initAppInfo for the username, and an error clears the
 * repository's loading flag and throws IllegalStateException with the error's message.
 */
package app.auth

import app.auth3.AuthTokenInfo
import app.di3.Resource
import com.branelor.southeastky.R

class LoginErrorHandler(
    private val viewModel: LoginViewModel,
    private val username: String
) : suspend (Resource<AuthTokenInfo>) -> Unit {
    override suspend fun invoke(resource: Resource<AuthTokenInfo>) {

        if (resource is Resource.ResourceSuccess) {
            viewModel.initAppInfo(username)
        }

        if (resource is Resource.ResourceError) {
            val errorMessage = resource.message
            viewModel.authRepository.setLoading(false)

            val genericErrorMsg = viewModel.application.getString(R.string.login_error)
            // Both branches throw; a null message falls back to the generic login error text.
            when(errorMessage){
                genericErrorMsg -> error(genericErrorMsg)
                else -> error(errorMessage ?: genericErrorMsg)
            }
        }
    }
}
