package app.di3

/**
 * State of a piece of data being loaded: [ResourceLoading] while a request runs,
 * then [ResourceSuccess] with the data or [ResourceError] with the server's message and code.
 */
sealed class Resource<out T>(
    open val data: T?,
    val message: String?,
    val code: Int
) {
    /**
     * Per instance: the same resource posted again to a new observer still reads as consumed.
     */
    private var consumed = false

    /** Returns the data the first time it is called, null afterwards. */
    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return data
    }

    /**
     * Success and Loading always report code 0, and an error's code defaults to 0 too.
     */
    class ResourceSuccess<out T>(override val data: T) : Resource<T>(data, null, 0)

    class ResourceError<out T>(data: T?, message: String? = null, code: Int = 0) :
        Resource<T>(data, message, code)

    class ResourceLoading<out T>(data: T? = null) : Resource<T>(data, null, 0)
}
