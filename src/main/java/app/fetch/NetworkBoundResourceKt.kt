/*
 * Runs a suspending Retrofit call once and wraps its outcome in a result type. getNetworkResource
 * returns Success, Error or Failure, and getResource returns ResourceSuccess or ResourceError.
 * Both split on isSuccessful and turn any thrown exception into an error with code 99999. Only
 * getNetworkResource reads the error body.
 */
package app.fetch

import app.di3.NetworkResource
import app.di3.Resource
import app.logging.ErrorLogger
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.Response

suspend inline fun <R> getNetworkResource(crossinline block: suspend () -> Response<R>): NetworkResource<R> {
    try {
        val response = block()
        return if (response.isSuccessful()) {
            NetworkResource.Success(response.body())
        } else {
            val errorBodyString = response.errorBody()?.charStream()?.readText().orEmpty()
            // nextValue can return a JSONObject, a JSONArray or a plain value, and only an object
            // is checked for "error". A blank body gives null, so the status message is used. A
            // malformed body throws JSONException, which the catch below turns into a Failure.
            val jsonObject = if (errorBodyString.isBlank()) null else JSONTokener(errorBodyString).nextValue()
            // A JSON error body with an "error" field takes precedence over the HTTP status message.
            val errorMessage =
                if (jsonObject is JSONObject && jsonObject.has("error")) jsonObject["error"].toString()
                else response.message()
            NetworkResource.Error(response.body(), errorMessage, response.code())
        }
    } catch (e: Exception) {
        ErrorLogger.log(e.message.toString())
        return NetworkResource.Failure(
            code = 99999,
            errorMessage = e.message.orEmpty()
        )
    }
}

suspend inline fun <R> getResource(crossinline block: suspend () -> Response<R>): Resource<R> {
    try {
        val response = block()
        return if (response.isSuccessful()) {
            Resource.ResourceSuccess(response.body() as R)
        } else {
            Resource.ResourceError(response.body(), response.message(), response.code())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return Resource.ResourceError(
            data = null,
            message = e.message ?: "",
            code = 99999
        )
    }
}
