package app.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Matches the action type of Flow.catch, so it can be passed straight to catch.
 */
class LoginUserErrorHandler(private val viewModel: LoginViewModel) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(flow: FlowCollector<String>, error: Throwable) {
        // Loading is cleared before the error shows; a null message becomes an empty string.
        viewModel.isLoading.value = false
        viewModel.showError(error.message ?: "")
    }

    /** [upstream] with its errors handed to this handler (Flow.catch, which Java sources can't name). */
    fun catching(upstream: Flow<String>): Flow<String> = upstream.catch(this)
}
