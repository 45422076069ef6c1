// Stands in for the rooms API's attachment endpoints and the file store its presigned upload URLs point at, which can't be had here.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.util.UUID

/**
 * The attachment endpoints of the platform, seeded from stubs/backend/attachment-seed.json (or the system
 * property `backend.attachmentSeed`):
 * - `POST v1/{section}/attachments` (with a session's token) records the attachment and answers its id, a
 *   presigned upload URL on this server and the public URL it will be read from;
 * - `PUT uploads/{id}?signature=…` keeps the bytes when the signature is the one handed out (no token needed,
 *   as with a presigned URL);
 * - `GET uploads/{id}` answers the kept bytes with their MIME type;
 * - `DELETE v1/{section}/attachments?attachment_ids=[a, b]` (with a session's token) removes them.
 */
class AttachmentEndpoints(private val shared: JsonObject, seed: File = defaultSeed()) {

    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject
    private val attachments: JsonArray = data.getAsJsonArray("attachments") ?: JsonArray().also { data.add("attachments", it) }

    /** The bytes kept per attachment id. */
    val files = mutableMapOf<String, ByteArray>()

    /** The attachment [id], or null when there is none. */
    fun attachment(id: String): JsonObject? = attachments.map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }

    fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath.trimStart('/')
        val section = Regex("v1/([^/]+)/attachments").matchEntire(path)?.groupValues?.get(1)
        val upload = Regex("uploads/([^/]+)").matchEntire(path)?.groupValues?.get(1)
        return when {
            section != null && request.method == "POST" -> withSession(request) { create(section, request) }
            section != null && request.method == "DELETE" -> withSession(request) {
                val ids = url.queryParameter("attachment_ids").orEmpty().trim('[', ']').split(',').map { it.trim() }
                val removed = attachments.filter { it.asJsonObject.get("id").asString in ids && it.asJsonObject.get("section").asString == section }
                if (removed.isEmpty()) return@withSession json(error("Not found"), 404)
                removed.forEach { attachments.remove(it); files.remove(it.asJsonObject.get("id").asString) }
                MockResponse().setResponseCode(204)
            }
            upload != null && request.method == "PUT" -> {
                val attachment = attachment(upload) ?: return json(error("Not found"), 404)
                if (url.queryParameter("signature") != attachment.get("signature").asString) {
                    return json(error("Signature does not match"), 403)
                }
                files[upload] = request.body.readByteArray()
                MockResponse().setResponseCode(200)
            }
            upload != null && request.method == "GET" -> {
                val bytes = files[upload] ?: return json(error("Not found"), 404)
                MockResponse().setHeader("Content-Type", attachment(upload)?.get("mimeType")?.asString ?: "application/octet-stream")
                    .setBody(Buffer().write(bytes))
            }
            else -> null
        }
    }

    private fun create(section: String, request: RecordedRequest): MockResponse {
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val fileName = body.get("file_name")?.asString
        if (fileName.isNullOrBlank()) return json(error("file_name can't be blank"), 422)
        val id = UUID.randomUUID().toString()
        val base = request.requestUrl!!.newBuilder().encodedPath("/").query(null).build().toString()
        val attachment = JsonObject().apply {
            addProperty("id", id)
            addProperty("section", section)
            addProperty("fileName", fileName)
            addProperty("mimeType", body.get("mime_type")?.asString ?: "application/octet-stream")
            body.get("alt_text")?.let { add("alt_text", it) }
            addProperty("signature", UUID.randomUUID().toString())
        }
        attachments.add(attachment)
        return json(JsonObject().apply {
            addProperty("id", id)
            addProperty("presignedUrl", "${base}uploads/$id?signature=${attachment.get("signature").asString}")
            addProperty("publicUrl", "${base}uploads/$id")
            addProperty("fileName", fileName)
            addProperty("mimeType", attachment.get("mimeType").asString)
            add("alt_text", attachment.get("alt_text"))
            addProperty("isFlagged", false)
        })
    }

    private fun withSession(request: RecordedRequest, answer: () -> MockResponse): MockResponse {
        val token = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
        val known = shared.getAsJsonArray("tokens")?.any { it.asString == token } == true
        return if (token != null && known) answer() else json(error("Unauthorized"), 401)
    }

    private fun error(message: String) = JsonObject().apply { addProperty("error", message) }

    private fun json(body: JsonObject, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    companion object {
        private val gson = Gson()

        fun defaultSeed(): File = File(System.getProperty("backend.attachmentSeed") ?: "stubs/backend/attachment-seed.json")
    }
}
