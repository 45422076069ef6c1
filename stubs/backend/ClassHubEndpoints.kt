// Stands in for the rooms (classes) API's class endpoints and the badges service, a GraphQL API hosted on AWS AppSync, which can't be had here.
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
import java.util.Base64

/**
 * The class hub's endpoints, computed from a seed file (stubs/backend/classhub-seed.json by default, or the system
 * property `backend.classHubSeed`) and what earlier requests changed. All of them need a bearer token listed under
 * the shared data's "tokens"; the user is the subject of that token (an id token):
 * - `GET v1/classes_teachers`: the published classes of the child named in the `Lms-Ward-Id` header, or of the user;
 * - `GET v1/classes/{id}` and `GET v1/classes/{id}/teachers`: a class's details and its teachers (404 if unknown);
 * - `POST graphql`: AppSync's `getUserBadges` query (each class's unread counts per section, as an AWSJSON string)
 *   and `resetBadgeCount` mutation (zeroes one count);
 * - `GET graphql` upgraded to a websocket (the graphql-ws protocol AppSync speaks): after `connection_init` and a
 *   `start` of `onUpdateUserBadges`, each changed count of the user is pushed as a `data` message.
 */
class ClassHubEndpoints(private val shared: JsonObject, seed: File = defaultSeed()) {

    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject

    private class Subscriber(val userId: String, val socket: WebSocket, val id: String)

    private val subscribers = mutableListOf<Subscriber>()

    /** How many badge subscriptions are open. */
    val subscriberCount: Int get() = synchronized(this) { subscribers.size }

    /** The answer to [request], or null when it isn't one of these endpoints. */
    @Synchronized
    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath?.trimStart('/') ?: return null
        val known = path == "v1/classes_teachers" || path.startsWith("v1/classes/") || path == "graphql"
        if (!known) return null
        val userId = userOf(request) ?: return error("Unauthorized", 401)
        val method = request.method
        return when {
            method == "GET" && path == "v1/classes_teachers" -> {
                val who = request.getHeader("Lms-Ward-Id") ?: userId
                json(JsonObject().apply {
                    add("classes", JsonArray().apply { classes().filter { it.has(who, "students") }.forEach { add(classDto(it)) } })
                })
            }
            method == "GET" && Regex("v1/classes/([^/]+)").matches(path) -> {
                val found = findClass(path.removePrefix("v1/classes/")) ?: return error("Not found", 404)
                json(classInfo(found))
            }
            method == "GET" && Regex("v1/classes/([^/]+)/teachers").matches(path) -> {
                val found = findClass(path.removePrefix("v1/classes/").removeSuffix("/teachers"))
                    ?: return error("Not found", 404)
                json(JsonObject().apply {
                    add("teachers", JsonArray().apply { found.getAsJsonArray("teachers").forEach { add(teacher(it.asString)) } })
                })
            }
            method == "POST" && path == "graphql" -> graphql(userId, JsonParser.parseString(request.body.readUtf8()).asJsonObject)
            method == "GET" && path == "graphql" -> MockResponse().withWebSocketUpgrade(SubscriptionSocket(userId))
            else -> null
        }
    }

    /** Sets one unread count of [userId] and pushes it to that user's subscribers, as the badges service does. */
    @Synchronized
    fun setBadge(userId: String, classId: String, badgeType: String, count: Int) {
        val counts = badges(userId).getAsJsonObject(classId)
            ?: JsonObject().also { badges(userId).add(classId, it) }
        counts.addProperty(badgeType, count)
        val update = JsonObject().apply {
            addProperty("badges", gson.toJson(counts))
            addProperty("class_id", classId)
            addProperty("badge_type", badgeType)
            addProperty("__typename", "UserBadges")
        }
        subscribers.filter { it.userId == userId }.forEach { subscriber ->
            subscriber.socket.send(gson.toJson(JsonObject().apply {
                addProperty("id", subscriber.id)
                addProperty("type", "data")
                add("payload", JsonObject().apply {
                    add("data", JsonObject().apply { add("onUpdateUserBadges", update) })
                })
            }))
        }
    }

    /** The unread count of one section of one class, as the service holds it. */
    @Synchronized
    fun badge(userId: String, classId: String, badgeType: String): Int =
        badges(userId).getAsJsonObject(classId)?.get(badgeType)?.asInt ?: 0

    private fun graphql(userId: String, body: JsonObject): MockResponse {
        val query = body.get("query")?.asString.orEmpty()
        val variables = body.getAsJsonObject("variables") ?: JsonObject()
        val clientId = variables.get("client_id")?.asString.orEmpty()
        return when {
            query.contains("getUserBadges(") -> json(JsonObject().apply {
                add("data", JsonObject().apply {
                    add("getUserBadges", JsonObject().apply {
                        addProperty("__typename", "UserBadges")
                        addProperty("badges", gson.toJson(badges(userId)))
                        add("class_id", null)
                        addProperty("client_id", clientId)
                        addProperty("total_badges", badges(userId).entrySet()
                            .sumOf { (_, counts) -> counts.asJsonObject.entrySet().sumOf { it.value.asInt } })
                        addProperty("user_id", userId)
                    })
                })
            })
            query.contains("resetBadgeCount(") -> {
                val classId = variables.get("class_id")?.asString.orEmpty()
                val badgeType = variables.get("badge_type")?.asString.orEmpty()
                setBadge(userId, classId, badgeType, 0)
                json(JsonObject().apply {
                    add("data", JsonObject().apply {
                        add("resetBadgeCount", JsonObject().apply {
                            addProperty("__typename", "UserBadges")
                            addProperty("badge_type", badgeType)
                            addProperty("badges", gson.toJson(badges(userId).getAsJsonObject(classId)))
                            addProperty("class_id", classId)
                            addProperty("client_id", clientId)
                            addProperty("user_id", userId)
                        })
                    })
                })
            }
            else -> json(JsonObject().apply {
                add("errors", JsonArray().apply { add(JsonObject().apply { addProperty("message", "Unknown operation") }) })
            })
        }
    }

    private inner class SubscriptionSocket(private val userId: String) : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JsonParser.parseString(text).asJsonObject
            val id = message.get("id")?.asString.orEmpty()
            synchronized(this@ClassHubEndpoints) {
                // AppSync sends `ka` keep-alives within the connectionTimeoutMs it announces, but
                // this stub never does, so a client that enforces that timeout gives up on the
                // socket after 300000 ms.
                when (message.get("type")?.asString) {
                    "connection_init" -> webSocket.send("""{"type":"connection_ack","payload":{"connectionTimeoutMs":300000}}""")
                    "start" -> {
                        // Any `start` here subscribes to badge updates of the token's user,
                        // whatever query its payload holds, whereas AppSync runs the subscription
                        // the payload names.
                        subscribers += Subscriber(userId, webSocket, id)
                        webSocket.send("""{"id":"$id","type":"start_ack"}""")
                    }
                    "stop" -> {
                        subscribers.removeAll { it.socket == webSocket && it.id == id }
                        webSocket.send("""{"id":"$id","type":"complete"}""")
                    }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@ClassHubEndpoints) { subscribers.removeAll { it.socket == webSocket } }
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@ClassHubEndpoints) { subscribers.removeAll { it.socket == webSocket } }
        }
    }

    // The subject of the request's bearer token, when the token is one the sign-in endpoints issued.
    private fun userOf(request: RecordedRequest): String? {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        if (shared.getAsJsonArray("tokens")?.any { it.asString == token } != true) return null
        val payload = token.split(".").getOrNull(1) ?: return null
        return runCatching {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(payload))).asJsonObject.get("sub").asString
        }.getOrNull()
    }

    private fun classes(): List<JsonObject> = data.getAsJsonArray("classes").map { it.asJsonObject }

    private fun findClass(id: String): JsonObject? = classes().firstOrNull { it.get("id").asString == id }

    private fun teacher(id: String): JsonObject? = data.getAsJsonArray("teachers")
        .map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }

    private fun badges(userId: String): JsonObject {
        val all = data.getAsJsonObject("badges") ?: JsonObject().also { data.add("badges", it) }
        return all.getAsJsonObject(userId) ?: JsonObject().also { all.add(userId, it) }
    }

    private fun JsonObject.has(userId: String, list: String): Boolean =
        getAsJsonArray(list)?.any { it.asString == userId } == true

    private fun classDto(found: JsonObject): JsonObject = JsonObject().apply {
        for (key in listOf("id", "className", "colorCode", "published", "termClassComposeId")) add(key, found.get(key))
        add("teachers", JsonArray().apply { found.getAsJsonArray("teachers").forEach { add(teacher(it.asString)) } })
    }

    private fun classInfo(found: JsonObject): JsonObject = JsonObject().apply {
        for (key in listOf("id", "className", "buildingId", "description", "published")) add(key, found.get(key))
        add("colorCodes", JsonArray().apply {
            add(JsonObject().apply { add("code", found.get("colorCode")); addProperty("enabled", true) })
        })
        add("owner", teacher(found.get("owner").asString))
    }

    private fun json(body: JsonElement, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    private fun error(message: String, code: Int): MockResponse =
        json(JsonObject().apply { addProperty("error", message) }, code)

    companion object {
        private val gson = Gson()

        fun defaultSeed(): File = File(System.getProperty("backend.classHubSeed") ?: "stubs/backend/classhub-seed.json")
    }
}
