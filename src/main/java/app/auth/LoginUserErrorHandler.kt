package app.auth

import kotlinx.coroutines.flow.FlowCollector

class LoginUserErrorHandler(private val viewModel: LoginViewModel) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(flow: FlowCollector<String>, error: Throwable) {
        viewModel.isLoading.value = false
        viewModel.showError(error.message ?: "")
    }
}
