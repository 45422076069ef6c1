package app.auth4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Signs the user out: deletes the device token and clears the session. */
class LogoutCoroutine(
    private val authRepository: AuthRepository,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the repository's logout in the caller's coroutine and emits nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        authRepository.logout()
    }
}
