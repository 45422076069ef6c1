/*
 * Logs any value, null included, as the text from toString, through Timber at a level fixed per
 * method.
 */
package logging

import timber.log.Timber

object Logger {
    fun d(message: Any?) = Timber.d(message.toString())

    fun debug(message: Any?) = Timber.d(message.toString())

    fun info(message: Any?) = Timber.i(message.toString())

    fun error(message: Any?) = Timber.e(message.toString())

    /**
     * Despite its name, this logs at warning level.
     */
    fun log(message: Any?) = Timber.w(message.toString())
}
