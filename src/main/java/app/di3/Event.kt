package app.di3

/**
 * A value posted through LiveData that is handled only once (navigation, messages, dialogs).
 */
open class Event<out T>(val content: T) {

    /**
     * Per instance: once one observer has taken the content, every later reader gets null.
     */
    private var hasBeenHandled = false

    /** Returns the content and marks it handled, or null when it was handled already. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /** Returns the content whether or not it was handled. */
    fun peekContent(): T = content
}
