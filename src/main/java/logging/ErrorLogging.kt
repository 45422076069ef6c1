package logging

/** Logs this message as an error. */
fun String.logError() = Logger.error(this)
