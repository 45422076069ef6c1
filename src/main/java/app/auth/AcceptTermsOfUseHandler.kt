/*
 * Suspend lambda that, given any scope, fails fast if the view model's repository is null, then
 * accepts the terms.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import java.util.Objects

class AcceptTermsOfUseHandler(
    private val viewModel: TermsOfUseViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Objects.requireNonNull(viewModel.authRepository)
        viewModel.acceptTermsOfUse()
    }
}
