package app.logging

import timber.log.Timber

/** Writes errors of network calls and paging to the log. */
object ErrorLogger {
    fun log(message: String) {
        // Logged at error level; with no Timber tree planted, nothing is written.
        Timber.e(message)
    }
}
