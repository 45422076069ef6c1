/*
 * Plain unit tests for NetworkBoundResource and getResource, with no Robolectric. CountSource
 * answers every fetch with a fixed Retrofit response and maps the body to text, so each test can
 * check the states the flow emits. getResource is checked for a success, an HTTP error and a
 * thrown exception.
 */
package app.fetch

import app.di3.Resource
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.io.IOException

class NetworkBoundResourceTest {

    /**
     * fromDisk falls back to "empty" when the disk value is null, and fromCloud prefixes the body
     * with "count", so a body of 3 becomes "count 3".
     */
    private class CountSource(private val response: Response<Int>) : NetworkBoundResource<String, String, Int>() {
        override fun fromDisk(disk: String?): String = disk ?: "empty"
        override fun fromCloud(cloud: Int?): String = "count $cloud"
        override suspend fun fetchCloud(): Response<Int> = response
    }

    /**
     * Builds an error response with a JSON body, which the resource reads for its message.
     */
    private fun errorResponse(code: Int, body: String): Response<Int> =
        Response.error(code, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun emitsLoadingThenSuccessWithTheMappedBody() = runBlocking {
        // A successful fetch yields exactly two states, loading and then success, with no disk
        // state between them.
        val states = CountSource(Response.success(3)).flow.toList()

        assertEquals(2, states.size)
        assertTrue(states[0] is Resource.ResourceLoading)
        assertEquals("count 3", (states[1] as Resource.ResourceSuccess).data)
    }

    @Test
    fun emitsErrorWithTheServerMessageAndCodeOnAFailingCall() = runBlocking {
        // The message comes from the body's error field and the code from the HTTP status.
        val states = CountSource(errorResponse(422, """{"error":"School not found"}""")).flow.toList()

        assertTrue(states[0] is Resource.ResourceLoading)
        val error = states[1] as Resource.ResourceError
        assertEquals("School not found", error.message)
        assertEquals(422, error.code)
    }

    @Test
    fun keepsTheStatusCodeOfAFailingCallWithoutABody() = runBlocking {
        // With an empty body there is no message to read, but the status code 503 is still kept.
        val error = CountSource(errorResponse(503, "")).flow.toList()[1] as Resource.ResourceError

        assertEquals(503, error.code)
    }

    @Test
    fun getResourceGivesSuccessWithTheBody() = runBlocking {
        val resource = getResource { Response.success(5) }

        assertEquals(5, (resource as Resource.ResourceSuccess).data)
    }

    @Test
    fun getResourceGivesErrorWithTheResponseMessageAndCode() = runBlocking {
        // Here the message comes from the raw response's status message, because the body is only
        // an empty JSON object.
        val raw = okhttp3.Response.Builder().code(404).message("Not Found").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://127.0.0.1/v1/whoami").build()).build()
        val resource = getResource { Response.error<Int>("{}".toResponseBody("application/json".toMediaType()), raw) }

        val error = resource as Resource.ResourceError
        assertEquals("Not Found", error.message)
        assertEquals(404, error.code)
    }

    @Test
    fun getResourceGivesErrorWithTheExceptionMessageWhenTheCallThrows() = runBlocking {
        // A thrown exception is caught and turned into an error with the exception's message and
        // code 99999, the same code the unreachable-server test receives.
        val resource = getResource<Int> { throw IOException("timeout") }

        val error = resource as Resource.ResourceError
        assertEquals("timeout", error.message)
        assertEquals(99999, error.code)
    }
}
