// Stands in for the district's hosted chat service (its REST API at the client settings' chat_url and its ActionCable websocket), which can't be had here.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.time.Instant
import java.util.Base64
import java.util.UUID

/**
 * The chat service under `chat/` of the stand-in, computed from a seed file (stubs/backend/chat-seed.json by
 * default, or the system property `backend.chatSeed`) and what earlier requests and cable commands stored:
 * - `GET v1/classes/{class_id}/chat_threads` (the user's threads of the class with their last message and unread
 *   state), `GET v1/classes/{class_id}/attendees`, `POST v1/chat_threads/find`, `POST v1/chat_threads`,
 *   `GET v1/chat_threads/{id}/messages` (pages of 20, newest first; `MESSAGES_FILTER_ATTACHMENTS` keeps the messages
 *   with files), `POST v1/messages/{id}/translate`;
 * - `GET cable`: an ActionCable websocket that welcomes, confirms each subscription and broadcasts to a thread's
 *   subscribers each message spoken (`ChatThreadChannel`, and the thread to `ChatNotificationsChannel`), each read
 *   receipt (`ReadReceiptsChannel`) and each flag or unflag (`MessagesUpdatesChannel`).
 * Every route needs a token the stand-in's sign-in issued (the bearer header, or `?token=` on the cable).
 */
class ChatEndpoints(private val shared: JsonObject, seed: File = defaultSeed()) {

    private class Subscriber(val socket: WebSocket, val identifier: String, val channel: String, val key: String)

    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject
    private val subscribers = mutableListOf<Subscriber>()

    /** The answer to [request], or null when it isn't one of the chat's endpoints. */
    @Synchronized
    fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath.trimStart('/')
        if (!path.startsWith("chat/")) return null
        val route = path.removePrefix("chat/")
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim() ?: url.queryParameter("token")
        if (token == null || shared.getAsJsonArray("tokens")?.any { it.asString == token } != true) {
            return error("Unauthorized", 401)
        }
        val user = userOf(token)
        val method = request.method
        val segments = route.split("/")
        return when {
            method == "GET" && route == "cable" -> MockResponse().withWebSocketUpgrade(Cable())
            method == "GET" && Regex("v1/classes/[^/]+/chat_threads").matches(route) ->
                threads(segments[2], user, url.queryParameter("page_token"), url.queryParameter("page_size")?.toIntOrNull())
            method == "GET" && Regex("v1/classes/[^/]+/attendees").matches(route) ->
                data.getAsJsonObject("attendees").getAsJsonObject(segments[2])?.let { json(it) } ?: error("Not found", 404)
            method == "POST" && route == "v1/chat_threads/find" -> find(body(request), user)
            method == "POST" && route == "v1/chat_threads" -> create(body(request), user)
            method == "GET" && Regex("v1/chat_threads/[^/]+/messages").matches(route) ->
                messages(segments[2], url.queryParameter("page_token"), url.queryParameter("filter"))
            method == "POST" && Regex("v1/messages/[^/]+/translate").matches(route) -> translate(segments[2], body(request))
            else -> error("Not found", 404)
        }
    }

    private fun threads(classId: String, user: String, pageToken: String?, pageSize: Int?): MockResponse {
        val all = threadsOf(classId, user).sortedByDescending { last(it)?.get("created_at")?.asString.orEmpty() }
        val from = pageToken?.toIntOrNull() ?: 0
        val size = pageSize?.takeIf { it > 0 } ?: 20
        val page = all.drop(from).take(size)
        return json(JsonObject().apply {
            add("chat_threads", JsonArray().apply { page.forEach { add(threadDto(it, user)) } })
            addProperty("next_page_token", if (from + size < all.size) (from + size).toString() else "")
        })
    }

    private fun find(body: JsonObject, user: String): MockResponse {
        val classId = body.get("class_id")?.asString.orEmpty()
        val wanted = ids(body.getAsJsonArray("participantUserIds") ?: body.getAsJsonArray("participant_user_ids")) + user
        val thread = threadsOf(classId, user).firstOrNull { ids(it.getAsJsonArray("participant_ids")).toSet() == wanted.toSet() }
            ?: return json(JsonObject().apply { addProperty("message", "Chat thread not found"); addProperty("code", 5) }, 404)
        return json(threadDto(thread, user))
    }

    private fun create(body: JsonObject, user: String): MockResponse {
        val classId = body.get("classId")?.asString ?: body.get("class_id")?.asString.orEmpty()
        val participants = (listOf(user) + ids(body.getAsJsonArray("participantUserIds") ?: body.getAsJsonArray("participant_user_ids"))).distinct()
        val thread = JsonObject().apply {
            addProperty("id", "t-" + UUID.randomUUID())
            addProperty("class_id", classId)
            addProperty("term_id", "")
            addProperty("channel", "chat")
            addProperty("title", "")
            add("participant_ids", JsonArray().apply { participants.forEach { add(it) } })
        }
        data.getAsJsonArray("threads").add(thread)
        return json(threadDto(thread, user), 201)
    }

    private fun messages(threadId: String, pageToken: String?, filter: String?): MockResponse {
        val thread = thread(threadId) ?: return error("Not found", 404)
        val all = messagesOf(threadId)
            .filter { filter != "MESSAGES_FILTER_ATTACHMENTS" || it.getAsJsonArray("attachments").size() > 0 }
            .sortedByDescending { it.get("created_at").asString }
        val from = pageToken?.toIntOrNull() ?: 0
        return json(JsonObject().apply {
            add("messages", JsonArray().apply { all.drop(from).take(PAGE).forEach { add(messageDto(it)) } })
            addProperty("next_page_token", if (from + PAGE < all.size) (from + PAGE).toString() else "")
            add("participants", JsonArray().apply { ids(thread.getAsJsonArray("participant_ids")).forEach { add(participant(it)) } })
        })
    }

    // Marks the text with the language asked for; the stand-in has no translator.
    private fun translate(messageId: String, body: JsonObject): MockResponse {
        val message = message(messageId) ?: return error("Not found", 404)
        val language = body.get("language_to_translate")?.asString.orEmpty()
        return json(JsonObject().apply {
            addProperty("message_id", messageId)
            addProperty("content", "[$language] ${message.get("content").asString}")
        })
    }

    /** The websocket of one connection: ActionCable's welcome, subscribe and message commands. */
    private inner class Cable : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send("""{"type":"welcome"}""")
        }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(this@ChatEndpoints) {
            val command = JsonParser.parseString(text).asJsonObject
            val identifier = command.get("identifier")?.asString ?: return
            val id = JsonParser.parseString(identifier).asJsonObject
            val channel = id.get("channel")?.asString.orEmpty()
            // Only "subscribe" and "message" are handled. An "unsubscribe" command is ignored in
            // this stub, so that subscription keeps receiving broadcasts until the socket closes,
            // whereas ActionCable removes it. A "message" is also carried out here for an
            // identifier the socket never subscribed to, whereas ActionCable refuses a command
            // whose subscription it can't find.
            when (command.get("command")?.asString) {
                "subscribe" -> {
                    val key = id.get("chat_thread_id")?.asString ?: id.get("user_id")?.asString
                        ?: String(Base64.getMimeDecoder().decode(id.get("chat_subscription_id")?.asString.orEmpty()))
                    // Subscribing twice with the same identifier adds a second entry here, so each
                    // broadcast then reaches that socket twice; ActionCable keeps one subscription
                    // per identifier and logs the repeat instead.
                    subscribers += Subscriber(webSocket, identifier, channel, key)
                    // A confirmation is sent for any channel name, even one that the broadcasts
                    // below never use; ActionCable sends no confirmation when the named channel
                    // class doesn't exist.
                    webSocket.send(gson.toJson(JsonObject().apply {
                        addProperty("identifier", identifier)
                        addProperty("type", "confirm_subscription")
                    }))
                }
                "message" -> perform(
                    channel, id.get("chat_thread_id")?.asString ?: id.get("user_id")?.asString.orEmpty(),
                    JsonParser.parseString(command.get("data").asString).asJsonObject
                )
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@ChatEndpoints) { subscribers.removeAll { it.socket == webSocket } }
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@ChatEndpoints) { subscribers.removeAll { it.socket == webSocket } }
        }
    }

    private fun perform(channel: String, threadId: String, command: JsonObject) {
        when {
            channel == "ChatThreadChannel" && command.get("action")?.asString == "speak" -> speak(threadId, command)
            channel == "ReadReceiptsChannel" -> {
                val reader = command.get("token")?.asString.orEmpty()
                command.getAsJsonArray("messages_ids")?.let { ids(it) }.orEmpty().mapNotNull { message(it) }.forEach { message ->
                    val readBy = message.getAsJsonArray("read_by")
                    if (readBy.none { it.asString == reader }) {
                        readBy.add(reader)
                        broadcast("ReadReceiptsChannel", threadId, JsonObject().apply {
                            add("read_receipt", JsonObject().apply {
                                add("message_id", message.get("id"))
                                add("participant", participant(reader))
                                addProperty("read_at", Instant.now().toString())
                            })
                        })
                    }
                }
            }
            channel == "MessagesUpdatesChannel" && command.get("type")?.asString == "flag" -> {
                val message = message(command.get("chat_thread_message_id")?.asString.orEmpty()) ?: return
                message.addProperty("flagged", true)
                message.add("flag_details", JsonObject().apply {
                    addProperty("message_flag_id", "f-" + message.get("id").asString)
                    addProperty("status", "STATUS_OPEN")
                    addProperty("reason", command.get("reason")?.asString.orEmpty())
                    addProperty("reason_type", command.get("reason_type")?.asString.orEmpty())
                })
                broadcast("MessagesUpdatesChannel", message.get("chat_thread_id").asString, messageDto(message))
            }
            channel == "MessagesUpdatesChannel" && command.get("type")?.asString == "unflag" -> {
                val flagId = command.get("message_flag_id")?.asString
                val message = messagesOf(command.get("chat_thread_id")?.asString.orEmpty())
                    .firstOrNull { it.getAsJsonObject("flag_details")?.get("message_flag_id")?.asString == flagId } ?: return
                message.addProperty("flagged", false)
                message.remove("flag_details")
                broadcast("MessagesUpdatesChannel", message.get("chat_thread_id").asString, JsonObject().apply {
                    add("chat_thread_message", messageDto(message))
                    addProperty("source", "MessagesUpdatesChannel")
                    addProperty("type", "unflag")
                })
            }
        }
    }

    private fun speak(threadId: String, command: JsonObject) {
        val thread = thread(threadId) ?: return
        val sender = command.get("token")?.asString.orEmpty()
        val message = JsonObject().apply {
            addProperty("id", "m-" + UUID.randomUUID())
            addProperty("chat_thread_id", threadId)
            addProperty("delivery_id", command.get("delivery_id")?.asString.orEmpty())
            addProperty("content", command.get("message")?.asString.orEmpty())
            addProperty("created_at", Instant.now().toString())
            addProperty("created_by_id", sender)
            add("attachments", JsonArray())
            add("read_by", JsonArray().apply { add(sender) })
        }
        data.getAsJsonArray("messages").add(message)
        broadcast("ChatThreadChannel", thread.get("id").asString, messageDto(message))
        ids(thread.getAsJsonArray("participant_ids")).forEach { participant ->
            val key = "$participant,${thread.get("class_id").asString}"
            subscribers.filter { it.channel == "ChatNotificationsChannel" && it.key == key }
                .forEach { send(it, threadDto(thread, participant)) }
        }
    }

    private fun broadcast(channel: String, threadId: String, message: JsonElement) {
        subscribers.filter { it.channel == channel && it.key == threadId }.forEach { send(it, message) }
    }

    private fun send(subscriber: Subscriber, message: JsonElement) {
        subscriber.socket.send(gson.toJson(JsonObject().apply {
            addProperty("identifier", subscriber.identifier)
            add("message", message)
        }))
    }

    private fun threadDto(thread: JsonObject, user: String): JsonObject {
        val messages = messagesOf(thread.get("id").asString)
        val unread = messages.count { m -> m.get("created_by_id").asString != user && m.getAsJsonArray("read_by").none { it.asString == user } }
        val participants = ids(thread.getAsJsonArray("participant_ids"))
        return JsonObject().apply {
            add("id", thread.get("id"))
            add("class_id", thread.get("class_id"))
            add("term_id", thread.get("term_id"))
            add("channel", thread.get("channel"))
            add("title", thread.get("title"))
            addProperty("unread_messages", unread > 0)
            addProperty("unread_messages_count", unread)
            add("participants", JsonArray().apply { participants.forEach { add(participant(it)) } })
            addProperty("attachment_count", messages.sumOf { it.getAsJsonArray("attachments").size() }.toString())
            last(thread)?.let { add("last_message_sent", messageDto(it)) }
            addProperty("flagged_message_count", messages.count { it.get("flagged")?.asBoolean == true })
            addProperty("totalParticipantsCount", participants.size)
        }
    }

    private fun messageDto(message: JsonObject): JsonObject = JsonObject().apply {
        add("id", message.get("id"))
        add("delivery_id", message.get("delivery_id"))
        add("chat_thread_id", message.get("chat_thread_id"))
        add("content", message.get("content"))
        add("created_at", message.get("created_at"))
        add("created_by", participant(message.get("created_by_id").asString))
        add("attachments", message.get("attachments"))
        add("read_receipts", JsonArray().apply {
            message.getAsJsonArray("read_by").forEach { reader ->
                add(JsonObject().apply { add("participant", participant(reader.asString)); add("read_at", message.get("created_at")) })
            }
        })
        addProperty("flagged", message.get("flagged")?.asBoolean == true)
        message.get("flag_details")?.let { add("flag_details", it) }
    }

    private fun participant(userId: String): JsonObject {
        val everyone = data.getAsJsonObject("attendees").entrySet().flatMap { (_, list) ->
            list.asJsonObject.getAsJsonArray("students") + list.asJsonObject.getAsJsonArray("teachers")
        } + data.getAsJsonArray("guardians")
        return everyone.map { it.asJsonObject }.firstOrNull { it.get("userId").asString == userId }
            ?: JsonObject().apply { addProperty("id", userId); addProperty("userId", userId) }
    }

    private fun threadsOf(classId: String, user: String): List<JsonObject> = data.getAsJsonArray("threads")
        .map { it.asJsonObject }
        .filter { it.get("class_id").asString == classId && ids(it.getAsJsonArray("participant_ids")).contains(user) }

    private fun thread(id: String): JsonObject? =
        data.getAsJsonArray("threads").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }

    private fun messagesOf(threadId: String): List<JsonObject> =
        data.getAsJsonArray("messages").map { it.asJsonObject }.filter { it.get("chat_thread_id").asString == threadId }

    private fun message(id: String): JsonObject? =
        data.getAsJsonArray("messages").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }

    private fun last(thread: JsonObject): JsonObject? =
        messagesOf(thread.get("id").asString).maxByOrNull { it.get("created_at").asString }

    // The user a session's token names: the `sub` of the id token.
    private fun userOf(token: String): String = runCatching {
        val payload = String(Base64.getUrlDecoder().decode(token.split(".")[1]))
        JsonParser.parseString(payload).asJsonObject.get("sub").asString
    }.getOrDefault("")

    private fun ids(array: JsonArray?): List<String> = array?.map { it.asString }.orEmpty()

    private fun body(request: RecordedRequest): JsonObject =
        runCatching { JsonParser.parseString(request.body.readUtf8()).asJsonObject }.getOrNull() ?: JsonObject()

    private fun json(body: JsonElement, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    private fun error(message: String, code: Int): MockResponse =
        json(JsonObject().apply { addProperty("error", message) }, code)

    companion object {
        private const val PAGE = 20
        private val gson = Gson()

        fun defaultSeed(): File = File(System.getProperty("backend.chatSeed") ?: "stubs/backend/chat-seed.json")
    }
}
