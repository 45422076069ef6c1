// Stands in for the district's identity provider and the rooms (classes) API's account endpoints, which can't be had here.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID

/**
 * The sign-in endpoints of the platform, computed from a seed file (stubs/backend/auth-seed.json by default, or
 * the system property `backend.authSeed`) and what earlier requests stored:
 * - `POST oauth/token`: the password grant (seed users and their passwords) and the refresh grant; tokens expire
 *   after `token_lifetime_seconds`; a wrong password or an unknown user is refused;
 * - `POST users/password` (password reset), `GET v1/whoami`, `GET v1/clients/{id}/settings`,
 *   `GET v1/users/available_wards`, `GET api/v1/terms_of_use`, `GET api/v1/clients/{id}/subscriptions`,
 *   `POST api/v1/users/{id}/record_device`, `DELETE api/v1/users/{id}/device_tokens/{token}`;
 * - the identity provider's sign-in page (`users/sign_in`, and `users/auth/{provider}` for the social sign-in),
 *   which redirects to `auth/portal_oidc/callback?auth._token.branelor=<token>`.
 * Every issued token is also listed under the shared data's "tokens" while it is valid, so the other endpoints
 * of the stand-in accept it. Use [answer] from another dispatcher, or this class itself as a Dispatcher.
 */
class AuthEndpoints(
    private val shared: JsonObject = JsonObject(),
    seed: File = defaultSeed(),
    private val clock: () -> Long = { System.currentTimeMillis() / 1000 }
) : Dispatcher() {

    private class Session(
        val email: String,
        val idToken: String,
        val accessToken: String,
        val refreshToken: String,
        val expiresAt: Long
    ) {
        /** A refresh spends the refresh token; the id and access tokens stay good until [expiresAt]. */
        var refreshed = false
    }

    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject
    private val sessions = mutableListOf<Session>()

    /** The emails of the password resets asked for, in order. */
    val passwordResets = mutableListOf<String>()

    /** The device tokens recorded per user id. */
    val deviceTokens = mutableMapOf<String, MutableList<String>>()

    init {
        data.getAsJsonArray("sessions")?.forEach {
            val s = it.asJsonObject
            sessions += Session(
                s.get("email").asString, s.get("id_token").asString, s.get("access_token").asString,
                s.get("refresh_token").asString, s.get("expires_at").asLong
            )
        }
        syncTokens()
    }

    override fun dispatch(request: RecordedRequest): MockResponse =
        answer(request) ?: json(JsonObject().apply { addProperty("error", "Not found") }, 404)

    /** The answer to [request], or null when it isn't one of these endpoints. */
    @Synchronized
    fun answer(request: RecordedRequest): MockResponse? {
        syncTokens()
        val url = request.requestUrl ?: return null
        val path = url.encodedPath.trimStart('/')
        val method = request.method
        return when {
            method == "POST" && path == "oauth/token" -> token(request)
            method == "POST" && path == "users/password" -> resetPassword(request)
            method == "GET" && (path == "users/sign_in" || path.startsWith("users/auth/")) -> signInPage(request)
            method == "POST" && path == "users/sign_in" -> signIn(request)
            method == "GET" && path == "auth/portal_oidc/callback" -> html("<html><body>Signed in</body></html>")
            method == "GET" && path == "v1/whoami" -> withUser(request) { whoAmI(it) }
            method == "GET" && Regex("v1/clients/[^/]+/settings").matches(path) -> withUser(request) {
                if (client(url.pathSegments[2]) == null) error("Not found", 404) else settings(request)
            }
            method == "GET" && path == "v1/users/available_wards" -> withUser(request) { wards(it) }
            method == "GET" && path == "api/v1/terms_of_use" -> withUser(request) { json(data.get("terms_of_use")) }
            method == "GET" && Regex("api/v1/clients/[^/]+/subscriptions").matches(path) ->
                withUser(request) { client(url.pathSegments[3])?.let { json(it) } ?: error("Not found", 404) }
            method == "POST" && Regex("api/v1/users/[^/]+/record_device").matches(path) -> withUser(request) {
                val token = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("token")?.asString.orEmpty()
                deviceTokens.getOrPut(userId(it)) { mutableListOf() }.add(token)
                json(JsonObject(), 201)
            }
            method == "DELETE" && Regex("api/v1/users/[^/]+/device_tokens/[^/]+").matches(path) -> withUser(request) {
                val segments = url.pathSegments
                when {
                    segments[3] != userId(it) -> error("Forbidden", 403)
                    deviceTokens[userId(it)]?.remove(segments[5]) == true -> MockResponse().setResponseCode(204)
                    else -> error("Not found", 404)
                }
            }
            else -> null
        }
    }

    private fun token(request: RecordedRequest): MockResponse {
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        return when (body.get("grant_type")?.asString) {
            "password" -> {
                val user = user(body.get("username")?.asString)
                if (user == null || user.get("password").asString != body.get("password")?.asString) {
                    error("Invalid email or password.", 400)
                } else {
                    tokens(issue(user))
                }
            }
            "refresh_token" -> {
                val old = sessions.firstOrNull { it.refreshToken == body.get("refresh_token")?.asString && !it.refreshed }
                val user = old?.let { user(it.email) }
                if (old == null || user == null) {
                    error("invalid_grant", 400)
                } else {
                    old.refreshed = true
                    tokens(issue(user))
                }
            }
            else -> error("unsupported_grant_type", 400)
        }
    }

    private fun resetPassword(request: RecordedRequest): MockResponse {
        val email = formFields(request)["user[email]"].orEmpty()
        if (email.isBlank()) return error("Email can't be blank", 422)
        passwordResets += email
        return json(JsonObject())
    }

    private fun signInPage(request: RecordedRequest): MockResponse {
        val message = request.requestUrl?.queryParameter("mobile_error")
        val page = """<html><body><form method="post" action="/users/sign_in">
            |${message?.let { "<p>$it</p>" }.orEmpty()}
            |<input name="user[email]" type="email"/><input name="user[password]" type="password"/>
            |<button type="submit">Sign in</button></form></body></html>""".trimMargin()
        return html(page, if (message == null) 200 else 401)
    }

    private fun signIn(request: RecordedRequest): MockResponse {
        val fields = formFields(request)
        val user = user(fields["user[email]"])
        val base = request.requestUrl!!.newBuilder().encodedPath("/").query(null).build().toString()
        return if (user == null || user.get("password").asString != fields["user[password]"]) {
            redirect("${base}users/sign_in?mobile_error=Invalid%20email%20or%20password.")
        } else {
            redirect("${base}auth/portal_oidc/callback?auth._token.branelor=${issue(user).idToken}")
        }
    }

    private fun whoAmI(user: JsonObject): MockResponse = json(JsonObject().apply {
        for (key in listOf("user_id", "person_id", "district_id", "client_id", "email", "first_name", "last_name",
            "avatar_url", "entity_type")) {
            add(key, user.get(key))
        }
        addProperty("created_at", "2024-08-01T08:00:00Z")
        addProperty("updated_at", "2024-08-01T08:00:00Z")
    })

    // The chat and badges services of the client are served by this stand-in too.
    private fun settings(request: RecordedRequest): MockResponse {
        val base = request.requestUrl!!.newBuilder().encodedPath("/").query(null).build().toString()
        val socket = base.replaceFirst("http", "ws")
        return json(JsonObject().apply {
            addProperty("chatBaseUrl", "${base}chat/")
            addProperty("lmsChatWebsocketsUrl", "${socket}cable")
            addProperty("badgesHttpsUrl", "${base}graphql")
            addProperty("badgesWssUrl", "${socket}graphql")
            addProperty("flaggedMessagesActive", data.getAsJsonObject("client_settings").get("flaggedMessagesActive").asBoolean)
        })
    }

    private fun wards(user: JsonObject): MockResponse =
        json(JsonObject().apply { add("wards", user.get("wards") ?: JsonArray()) })

    private fun issue(user: JsonObject): Session {
        val expiresAt = clock() + data.get("token_lifetime_seconds").asLong
        val session = Session(
            email = user.get("email").asString,
            idToken = jwt(user, expiresAt),
            accessToken = UUID.randomUUID().toString(),
            refreshToken = UUID.randomUUID().toString(),
            expiresAt = expiresAt
        )
        sessions += session
        syncTokens()
        return session
    }

    private fun tokens(session: Session): MockResponse = json(JsonObject().apply {
        addProperty("access_token", session.accessToken)
        addProperty("id_token", session.idToken)
        addProperty("refresh_token", session.refreshToken)
        addProperty("token_type", "Bearer")
        addProperty("scope", "openid")
        addProperty("expires_in", data.get("token_lifetime_seconds").asInt)
        addProperty("created_at", session.expiresAt - data.get("token_lifetime_seconds").asLong)
    })

    // An unsigned JWT whose payload names the user.
    private fun jwt(user: JsonObject, expiresAt: Long): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val payload = JsonObject().apply {
            add("sub", user.get("user_id"))
            add("email", user.get("email"))
            add("avatar", user.get("avatar_url"))
            add("rooms_role", user.get("rooms_role"))
            add("pending_terms_of_use", user.get("pending_terms_of_use"))
            addProperty("exp", expiresAt)
            addProperty("jti", UUID.randomUUID().toString())
        }
        // The third part is the fixed word "unsigned" rather than a signature. A standard
        // unsecured JWT with alg "none" ends with an empty third part instead, so a parser that
        // checks this strictly may refuse these tokens. The payload is plain base64url, which this
        // stub's own userOf reads back without any check.
        return "$header.${encoder.encodeToString(gson.toJson(payload).toByteArray())}.unsigned"
    }

    private fun withUser(request: RecordedRequest, handle: (JsonObject) -> MockResponse): MockResponse {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
            ?: return error("Unauthorized", 401)
        val session = sessions.firstOrNull { (it.idToken == token || it.accessToken == token) && it.expiresAt > clock() }
        val user = session?.let { user(it.email) } ?: return error("Unauthorized", 401)
        return handle(user)
    }

    private fun user(email: String?): JsonObject? = data.getAsJsonArray("users")
        .map { it.asJsonObject }
        .firstOrNull { email != null && it.get("email").asString.equals(email.trim(), ignoreCase = true) }

    /** The seed's client with [id], or null. */
    private fun client(id: String): JsonObject? = data.getAsJsonObject("client").takeIf { it.get("id").asString == id }

    private fun userId(user: JsonObject): String = user.get("user_id").asString.substringAfterLast(":")

    // Lists the valid tokens under the shared data's "tokens", so the other endpoints accept them.
    private fun syncTokens() {
        val list = shared.getAsJsonArray("tokens") ?: JsonArray().also { shared.add("tokens", it) }
        val all = sessions.flatMap { listOf(it.idToken, it.accessToken) }.toSet()
        val valid = sessions.filter { it.expiresAt > clock() }.flatMap { listOf(it.idToken, it.accessToken) }
        list.removeAll { it.asString in all && it.asString !in valid }
        val present = list.map { it.asString }.toSet()
        valid.filter { it !in present }.forEach { list.add(it) }
    }

    private fun JsonArray.removeAll(predicate: (JsonElement) -> Boolean) {
        val iterator = iterator()
        while (iterator.hasNext()) if (predicate(iterator.next())) iterator.remove()
    }

    // Fields of a form or multipart body.
    private fun formFields(request: RecordedRequest): Map<String, String> {
        val body = request.body.readUtf8()
        val type = request.getHeader("Content-Type").orEmpty()
        if (type.startsWith("multipart/")) {
            return Regex("name=\"([^\"]+)\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)")
                .findAll(body).associate { it.groupValues[1] to it.groupValues[2] }
        }
        return body.split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
    }

    private fun json(body: JsonElement?, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body ?: JsonObject()))

    private fun error(message: String, code: Int): MockResponse =
        json(JsonObject().apply { addProperty("error", message) }, code)

    private fun html(body: String, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody(body)

    private fun redirect(location: String): MockResponse = MockResponse()
        .setResponseCode(302)
        .setHeader("Location", location)

    companion object {
        private val gson = Gson()

        fun defaultSeed(): File = File(System.getProperty("backend.authSeed") ?: "stubs/backend/auth-seed.json")
    }
}
