/*
 * Cancels the wrapped job when invoked, ignoring the cause it receives.
 */
package app.coroutines

import kotlinx.coroutines.Job

class JobCancelHandler(val job: Job) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
        job.cancel()
    }
}
