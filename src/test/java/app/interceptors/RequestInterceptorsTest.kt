/*
 * Checks two OkHttp interceptors against a MockWebServer. Each call enqueues an empty response,
 * sends a request through a client with the interceptor, and reads the path and headers the server
 * actually received. SectionsRequestInterceptor fills the [school_id] and [section_id]
 * placeholders. RequestInterceptor fills [class_id] and adds Lms-Ward-Id once a ward is set.
 */
package app.interceptors

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RequestInterceptorsTest {

    /**
     * Started when the instance is built, so each test gets a fresh server with its own request
     * queue; tearDown shuts it down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun call(client: OkHttpClient, path: String) =
        client.newCall(Request.Builder().url(server.url(path)).build()).execute().close()

    @Test
    fun sectionsInterceptorPutsTheSelectedSchoolAndSectionIntoThePath() {
        val interceptor = SectionsRequestInterceptor().apply {
            organizationId = "7"
            sectionId = "31"
        }
        val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        // One queued response per call; a call with nothing queued would have no answer.
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())

        call(client, "v1/o/[school_id]/s/[section_id]/pages.json")
        // A path without placeholders must pass through unchanged.
        call(client, "v2/p/4/languages.json")

        // takeRequest returns requests in arrival order, matching the two calls above.
        assertEquals("/v1/o/7/s/31/pages.json", server.takeRequest().path)
        assertEquals("/v2/p/4/languages.json", server.takeRequest().path)
    }

    @Test
    fun roomsInterceptorPutsTheSelectedClassIntoThePathAndNamesTheWard() {
        val interceptor = RequestInterceptor().apply {
            classId = "c-12"
            setWard("ward-5")
        }
        val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        server.enqueue(MockResponse())

        call(client, "v1/classes/[class_id]/streams")

        val request = server.takeRequest()
        assertEquals("/v1/classes/c-12/streams", request.path)
        assertEquals("ward-5", request.getHeader("Lms-Ward-Id"))
    }

    @Test
    fun roomsInterceptorLeavesOtherPathsAndSendsNoWardBeforeOneIsSelected() {
        val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor()).build()
        server.enqueue(MockResponse())

        // This path has no bracket placeholder, so it must stay exactly as sent.
        call(client, "v1/classes_teachers")

        val request = server.takeRequest()
        assertEquals("/v1/classes_teachers", request.path)
        // A fresh RequestInterceptor with no setWard call must add no ward header at all.
        assertNull(request.getHeader("Lms-Ward-Id"))
    }
}
