/*
 * Runs a callable and hands its result to a suspended caller through the given continuation.
 */
package app.coroutines

import java.util.concurrent.Callable
import kotlinx.coroutines.CancellableContinuation

class RoomCallableJob(
    val callable: Callable<Any?>,
    val continuation: CancellableContinuation<Any?>
) {

    suspend fun run() {
        // Any throwable from call(), errors included, resumes the continuation with a failure
        // instead of escaping run.
        try {
            continuation.resumeWith(Result.success(callable.call()))
        } catch (e: Throwable) {
            continuation.resumeWith(Result.failure(e))
        }
    }
}
