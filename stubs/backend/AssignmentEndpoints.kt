// Stands in for the rooms API's assignment and submission endpoints, which can't be had here.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.time.Instant
import java.util.Base64

/**
 * The assignments of each class, seeded from stubs/backend/assignments-seed.json (or the system property
 * `backend.assignmentSeed`), every route with a session's token:
 * - `GET v1/assignments/{id}`: the assignment with the signed-in student's submission;
 * - `PUT v1/submissions/{id}` (`content`, `attachment_ids`): turns the submission in with its text and files (the
 *   files must be uploaded attachments of this stand-in, or links), then adds the hand-in to its history and marks the
 *   assignment turned in under the shared data's "turned_in", where the class's stream and classwork read it;
 * - `GET v1/submissions/{id}/histories`: the submission's history, oldest first.
 * The submission files are the attachment endpoints' (`POST v1/assignments/attachments` and its upload).
 */
class AssignmentEndpoints(private val shared: JsonObject, private val attachments: AttachmentEndpoints, seed: File = defaultSeed()) {

    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject

    /** Adds the routes to the server's list. */
    fun register(route: (String, String, Boolean, (MatchResult, RecordedRequest) -> MockResponse) -> Unit) {
        route("GET", "v1/assignments/([^/]+)", true) { match, request ->
            val assignment = assignment(match.groupValues[1]) ?: return@route error("Assignment not found", 404)
            json(assignmentDto(assignment, userOf(request)))
        }
        route("GET", "v1/submissions/([^/]+)/histories", true) { match, request ->
            val (_, submission) = submission(match.groupValues[1]) ?: return@route error("Submission not found", 404)
            if (submission.get("studentId").asString != userOf(request)) return@route error("Forbidden", 403)
            json(JsonObject().apply {
                addProperty("submissionId", submission.get("id").asString)
                add("submissionHistories", history(submission.get("id").asString))
            })
        }
        route("PUT", "v1/submissions/([^/]+)", true) { match, request ->
            val (assignment, submission) = submission(match.groupValues[1]) ?: return@route error("Submission not found", 404)
            if (submission.get("studentId").asString != userOf(request)) return@route error("Forbidden", 403)
            val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
            val files = JsonArray()
            for (id in body.getAsJsonArray("attachment_ids")?.map { it.asString }.orEmpty()) {
                files.add(file(id) ?: return@route error("Attachment $id has no uploaded file", 422))
            }
            if (assignment.get("fileRequired")?.asBoolean == true && files.isEmpty) {
                return@route error("This assignment requires a file", 422)
            }
            val now = Instant.now().toString()
            val again = submission.get("turnedIn")?.asBoolean == true
            submission.addProperty("turnedIn", true)
            submission.addProperty("turnedInAt", now)
            submission.addProperty("status", if (again) "resubmitted" else "submitted")
            (shared.getAsJsonObject("turned_in") ?: JsonObject().also { shared.add("turned_in", it) }).addProperty(assignment.get("id").asString, true)
            submission.add("content", JsonObject().apply {
                addProperty("id", "${submission.get("id").asString}-v${history(submission.get("id").asString).size() + 1}")
                addProperty("content", body.get("content")?.asString.orEmpty())
                addProperty("createdAt", now)
                addProperty("turnedAt", now)
                add("attachments", files)
            })
            history(submission.get("id").asString).add(JsonObject().apply {
                addProperty("id", "h-" + java.util.UUID.randomUUID())
                addProperty("historyType", "student")
                add("message", JsonObject().apply {
                    addProperty("action", if (again) "resubmitted" else "submitted")
                    addProperty("status", if (again) "resubmitted" else "submitted")
                    addProperty("author", "${submission.get("firstName").asString} ${submission.get("lastName").asString}")
                    addProperty("content", body.get("content")?.asString.orEmpty())
                    addProperty("feedback", "")
                    add("attachments", files.deepCopy())
                })
                addProperty("createdAt", now)
            })
            MockResponse().setResponseCode(204)
        }
    }

    private fun assignments(): List<JsonObject> =
        data.getAsJsonObject("assignments").entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }

    private fun assignment(id: String): JsonObject? = assignments().firstOrNull { it.get("id").asString == id }

    private fun submission(id: String): Pair<JsonObject, JsonObject>? = assignments().firstNotNullOfOrNull { assignment ->
        assignment.getAsJsonArray("submissions").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }
            ?.let { assignment to it }
    }

    private fun history(submissionId: String): JsonArray {
        val histories = data.getAsJsonObject("histories") ?: JsonObject().also { data.add("histories", it) }
        return histories.getAsJsonArray(submissionId) ?: JsonArray().also { histories.add(submissionId, it) }
    }

    /** An uploaded attachment of the stand-in, or a link given as its address. */
    private fun file(id: String): JsonObject? {
        if (id.startsWith("http://") || id.startsWith("https://")) {
            return JsonObject().apply {
                addProperty("id", id); addProperty("fileName", id); addProperty("url", id)
                addProperty("mimeType", "link"); addProperty("altText", ""); addProperty("isFlagged", false)
            }
        }
        val attachment = attachments.attachment(id)?.takeIf { attachments.files.containsKey(id) } ?: return null
        return JsonObject().apply {
            addProperty("id", id)
            add("fileName", attachment.get("fileName"))
            addProperty("url", "${attachment.get("section").asString}/$id")
            add("mimeType", attachment.get("mimeType"))
            addProperty("altText", attachment.get("alt_text")?.asString.orEmpty())
            addProperty("isFlagged", false)
        }
    }

    /** The assignment as the API gives it to [user]: without the class's submissions, with the user's own. */
    private fun assignmentDto(assignment: JsonObject, user: String): JsonObject = assignment.deepCopy().apply {
        remove("submissions")
        assignment.getAsJsonArray("submissions").map { it.asJsonObject }.firstOrNull { it.get("studentId").asString == user }
            ?.let { own ->
                add("submission", own.deepCopy().apply {
                    addProperty("classId", assignment.get("classId").asString)
                    addProperty("assignmentId", assignment.get("id").asString)
                    if (!has("turnedIn")) addProperty("turnedIn", false)
                    addProperty("reviewed", false)
                })
            }
    }

    // The user a session's token names: the `sub` of the id token.
    private fun userOf(request: RecordedRequest): String = runCatching {
        val token = request.getHeader("Authorization")!!.removePrefix("Bearer ").trim()
        JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).asJsonObject.get("sub").asString
    }.getOrDefault("")

    private fun json(body: JsonElement, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    private fun error(message: String, code: Int): MockResponse =
        json(JsonObject().apply { addProperty("message", message); addProperty("code", code) }, code)

    companion object {
        private val gson = Gson()

        fun defaultSeed(): File = File(System.getProperty("backend.assignmentSeed") ?: "stubs/backend/assignments-seed.json")
    }
}
