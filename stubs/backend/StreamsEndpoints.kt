// Stands in for the rooms (classes) API's class stream, classwork and post translation service, which can't be had here.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File

/**
 * The class stream endpoints, computed from a seed file (stubs/backend/streams-seed.json by default, or the
 * system property `backend.streamsSeed`) of posts (announcements, assignments, assessments) per class:
 * - `GET v1/classes/{class_id}/streams?page_token&page_size&stream_type`: the class's posts, newest first, of
 *   one stream type or all (`STREAM_TYPE_UNSPECIFIED`), a page at a time;
 * - `GET v1/classes/{class_id}/classwork?page_token&page_size&filter`: its assignments and assessments,
 *   all published (`FILTER_PUBLISHED`), those still to turn in (`FILTER_ASSIGNED`) or turned in (`FILTER_TURNED_IN`);
 *   an assignment the assignment routes turned in (the shared data's "turned_in") shows as submitted;
 *   an assessment the assessment routes turned in (the shared data's "assessments_turned_in") shows as turned in;
 * - `POST v1/streams/{id}/translate`: the post's title and text in the language the request names.
 * A page token is the index of the page's first post. Every route answers 401 without a token listed under the
 * shared data's "tokens".
 */
class StreamsEndpoints(
    private val shared: JsonObject = JsonObject(),
    seed: File = defaultSeed()
) {

    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val list = LIST.matchEntire(path)
        val translate = TRANSLATE.matchEntire(path)
        if ((list == null || request.method != "GET") && (translate == null || request.method != "POST")) return null
        if (!authorized(request)) return json(JsonObject().apply { addProperty("error", "Unauthorized") }, 401)
        if (translate != null) return translate(translate.groupValues[1], request)
        val (classId, kind) = list!!.destructured
        val url = request.requestUrl!!
        val posts = data.getAsJsonObject("classes")?.getAsJsonArray(classId)?.map { it.asJsonObject }
            ?: return json(JsonObject().apply { addProperty("error", "Not found") }, 404)
        posts.map { it.getAsJsonObject("message") }.filter { shared.getAsJsonObject("turned_in")?.has(it.get("id").asString) == true }
            .forEach { it.getAsJsonObject("submission")?.apply { addProperty("turnedIn", true); addProperty("status", "SUBMISSION_STATUS_SUBMITTED") } }
        posts.map { it.getAsJsonObject("message") }.forEach { message ->
            shared.getAsJsonObject("assessments_turned_in")?.get(message.get("id").asString)?.let { time ->
                message.getAsJsonObject("submission")?.apply { addProperty("status", "SUBMISSION_STATUS_TURNED_IN"); add("turnedInAt", time) }
            }
        }
        val selected = if (kind == "streams") {
            val type = url.queryParameter("stream_type") ?: "STREAM_TYPE_UNSPECIFIED"
            posts.filter { type == "STREAM_TYPE_UNSPECIFIED" || it.get("streamType").asString == type }
        } else {
            val classwork = posts.filter { it.get("streamType").asString != "STREAM_TYPE_ANNOUNCEMENT" }
            when (url.queryParameter("filter")) {
                "FILTER_ASSIGNED" -> classwork.filterNot(::turnedIn)
                "FILTER_TURNED_IN" -> classwork.filter(::turnedIn)
                else -> classwork
            }
        }
        val start = url.queryParameter("page_token")?.toIntOrNull() ?: 0
        val size = url.queryParameter("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = selected.drop(start).take(size)
        val next = start + page.size
        return json(JsonObject().apply {
            add("streamObjects", JsonArray().apply { page.forEach { add(it) } })
            addProperty("nextPageToken", if (next < selected.size) next.toString() else "")
            addProperty("previousPageToken", if (start > 0) maxOf(0, start - size).toString() else "")
            add("page_info", JsonObject().apply {
                addProperty("total_items", selected.size.toString())
                addProperty("total_pages", ((selected.size + size - 1) / size).toString())
            })
        })
    }

    private fun translate(streamId: String, request: RecordedRequest): MockResponse {
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val language = body.get("language_to_translate")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val post = data.getAsJsonObject("translations")?.getAsJsonObject(language)?.getAsJsonObject(streamId)
            ?: return json(JsonObject().apply { addProperty("error", "No translation") }, 404)
        return json(JsonObject().apply {
            addProperty("streamId", streamId)
            addProperty("title", post.get("title")?.asString.orEmpty())
            addProperty("content", post.get("content")?.asString.orEmpty())
        })
    }

    /** Whether the post's submission is turned in (or later reviewed, graded or returned). */
    private fun turnedIn(post: JsonObject): Boolean {
        val message = post.getAsJsonObject("message")
        val submission = message.getAsJsonObject("submission") ?: message.getAsJsonArray("submissions")
            ?.firstOrNull()?.asJsonObject ?: return false
        return submission.get("status")?.asString !in OPEN_STATES
    }

    private fun authorized(request: RecordedRequest): Boolean {
        val token = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }
            ?.removePrefix("Bearer ")?.trim() ?: return false
        return shared.getAsJsonArray("tokens")?.any { it.asString == token } == true
    }

    private fun json(body: JsonElement, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    companion object {
        private val gson = Gson()
        private val LIST = Regex("/*v1/classes/([^/]+)/(streams|classwork)")
        private val TRANSLATE = Regex("/*v1/streams/([^/]+)/translate")
        private val OPEN_STATES = setOf(
            null, "SUBMISSION_STATUS_UNSPECIFIED", "SUBMISSION_STATUS_CREATED", "SUBMISSION_STATUS_STARTED"
        )

        fun defaultSeed(): File =
            File(System.getProperty("backend.streamsSeed") ?: "stubs/backend/streams-seed.json")
    }
}
