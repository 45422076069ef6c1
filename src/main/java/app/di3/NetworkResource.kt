package app.di3

/**
 * Result of a network call: the body on success, the body, message and HTTP code on an error
 * response, or the message of the exception the call threw.
 */
sealed class NetworkResource<out T>(val data: T?, val message: String?, val code: Int?) {

    class Success<out T>(data: T?) : NetworkResource<T>(data, null, null)

    class Error<out T>(data: T?, message: String?, code: Int?) : NetworkResource<T>(data, message, code)

    /**
     * A Failure never carries data, only the code and message it was given.
     */
    class Failure<out T>(code: Int?, errorMessage: String?) : NetworkResource<T>(null, errorMessage, code)
}
