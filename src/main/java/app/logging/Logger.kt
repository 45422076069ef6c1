/*
 * Logging contract taking a priority, a message, an optional throwable and extra arguments.
 */
package app.logging

interface Logger {
    fun log(priority: Int, message: String, throwable: Throwable?, vararg args: Any?)
}
