// Stands in for the school platform's servers (the media REST API the app reads its district, schools and sections from), which can't be had here.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Serves the platform's endpoints on 127.0.0.1 from a seed file (stubs/backend/seed.json by default, or the
 * system property `backend.seed`). Answers are computed from the data and the request; POST and DELETE change
 * the data; a route marked `auth` answers 401 without a bearer token that the sign-in service issued and that is
 * still valid (listed under "tokens" while it is). Those are the routes that change a user's data (group
 * subscriptions) and the files API's; the district's public content (schools, languages, home feeds, articles,
 * staff, menus, notifications, pages, documents) is served without a session.
 */
class SchoolPlatformServer(
    seed: File = defaultSeed(),
    clock: () -> Long = { System.currentTimeMillis() / 1000 }
) {

    private class Route(
        val method: String,
        val path: Regex,
        val auth: Boolean,
        val handle: (MatchResult, RecordedRequest) -> MockResponse
    )

    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject
    private val server = MockWebServer()
    private val routes = mutableListOf<Route>()
    // Held while an activity launches: no answer reaches the program before its launch is over.
    private val launch = ReentrantReadWriteLock()
    /** The sign-in service's endpoints, served here too. */
    val auth = AuthEndpoints(data, clock = clock)
    private val streams = StreamsEndpoints(data)
    val attachments = AttachmentEndpoints(data)
    val forms = FormsEndpoints(data)
    private val assessments = AssessmentEndpoints(data)
    val sections = SectionsEndpoints()
    val classHub = ClassHubEndpoints(data)
    private val chat = ChatEndpoints(data)
    /** The calendar, events and athletics endpoints, served here too. */
    val events = EventsEndpoints()

    init {
        route("GET", "v1/p/(\\d+)/secondary_organizations\\.json") { match, _ ->
            val parent = parent(match.groupValues[1].toLong()) ?: return@route notFound()
            val schools = parent.getAsJsonArray("secondary_organizations")
                .sortedBy { it.asJsonObject.get("position")?.asInt ?: 0 }
            json(JsonObject().apply {
                add("secondary_organizations", JsonArray().apply { schools.forEach { add(it) } })
                add("parent_organization_feature_flags", parent.get("feature_flags") ?: JsonObject())
            })
        }
        route("GET", "v2/p/(\\d+)/languages\\.json") { match, _ ->
            val parent = parent(match.groupValues[1].toLong()) ?: return@route notFound()
            json(JsonObject().apply { add("languages", parent.get("languages") ?: JsonArray()) })
        }
        route("GET", "v2/o/(\\d+)/home\\.json") { match, _ ->
            val home = data.getAsJsonObject("home_feeds")?.getAsJsonObject(match.groupValues[1])
                ?: return@route notFound()
            json(home)
        }
        route("GET", "v1/p/(\\d+)/groups\\.json") { match, _ ->
            val groups = data.getAsJsonObject("groups")?.getAsJsonArray(match.groupValues[1]) ?: JsonArray()
            json(JsonObject().apply { add("groups", groups) })
        }
        route("POST", "v1/groups\\.json", auth = true) { _, request ->
            val device = request.requestUrl?.queryParameter("device_id") ?: return@route notFound()
            val name = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                .getAsJsonObject("group")?.get("name")?.asString ?: return@route notFound()
            val subscriptions = data.getAsJsonObject("group_subscriptions")
                ?: JsonObject().also { data.add("group_subscriptions", it) }
            val names = subscriptions.getAsJsonArray(device) ?: JsonArray().also { subscriptions.add(device, it) }
            if (names.none { it.asString == name }) names.add(name)
            json(JsonObject().apply { addProperty("success", true) })
        }
        route("DELETE", "v1/groups/(\\d+)\\.json", auth = true) { match, request ->
            val device = request.requestUrl?.queryParameter("device_id") ?: return@route notFound()
            val group = data.getAsJsonObject("groups")?.entrySet()?.flatMap { it.value.asJsonArray }
                ?.firstOrNull { it.asJsonObject.get("id").asString == match.groupValues[1] } ?: return@route notFound()
            val names = data.getAsJsonObject("group_subscriptions")?.getAsJsonArray(device)
            names?.firstOrNull { it.asString == group.asJsonObject.get("name").asString }?.let { names.remove(it) }
            json(JsonObject().apply { addProperty("success", true) })
        }
        route("GET", "v2/s/(\\d+)/notifications\\.json") { match, request ->
            val all = data.getAsJsonObject("notifications")?.getAsJsonArray(match.groupValues[1])
                ?: return@route notFound()
            val size = request.requestUrl?.queryParameter("page_size")?.toIntOrNull() ?: all.size()
            val page = request.requestUrl?.queryParameter("page_no")?.toIntOrNull() ?: 1
            val last = maxOf(1, (all.size() + size - 1) / maxOf(1, size))
            json(JsonObject().apply {
                add("notifications", JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } })
                add("meta", JsonObject().apply {
                    add("links", JsonObject().apply { addProperty("last", "/v2/s/${match.groupValues[1]}/notifications.json?page_no=$last") })
                })
            })
        }
        // filter_id narrows the section's articles to those whose filter_ids hold it
        route("GET", "v2/s/(\\d+)/articles\\.json") { match, request ->
            val filter = request.requestUrl?.queryParameter("filter_id")?.toLongOrNull()
            val all = (data.getAsJsonObject("articles")?.getAsJsonArray(match.groupValues[1])
                ?: return@route notFound()).filter { article ->
                filter == null || article.asJsonObject.getAsJsonArray("filter_ids")?.any { it.asLong == filter } == true
            }
            val size = request.requestUrl?.queryParameter("page_size")?.toIntOrNull() ?: all.size
            val page = request.requestUrl?.queryParameter("page_no")?.toIntOrNull() ?: 1
            val last = maxOf(1, (all.size + size - 1) / maxOf(1, size))
            json(JsonObject().apply {
                add("articles", JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } })
                add("meta", JsonObject().apply {
                    add("links", JsonObject().apply { addProperty("last", "/v2/s/${match.groupValues[1]}/articles.json?page_no=$last") })
                })
            })
        }
        // directories/search narrows the directory to the staff whose name holds `q`
        route("GET", "v2/s/(\\d+)/directories(\\.json|/search)") { match, request ->
            val q = request.requestUrl?.queryParameter("q")?.lowercase()
            val all = JsonArray().apply {
                (data.getAsJsonObject("staff_directories")?.getAsJsonArray(match.groupValues[1]) ?: return@route notFound())
                    .filter { q == null || it.asJsonObject.get("full_name").asString.lowercase().contains(q) }.forEach { add(it) }
            }
            val size = request.requestUrl?.queryParameter("page_size")?.toIntOrNull() ?: all.size()
            val page = request.requestUrl?.queryParameter("page_no")?.toIntOrNull() ?: 1
            val last = maxOf(1, (all.size() + size - 1) / maxOf(1, size))
            json(JsonObject().apply {
                add("directory", JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } })
                add("meta", JsonObject().apply {
                    add("links", JsonObject().apply { addProperty("last", "/v2/s/${match.groupValues[1]}/directories.json?page_no=$last") })
                })
            })
        }
        route("GET", "v2/s/(\\d+)/menus\\.json") { match, request ->
            val menus = data.getAsJsonObject("menus")?.getAsJsonArray(match.groupValues[1])
                ?: return@route notFound()
            // query_id narrows the list to the menus of one of the section's filters
            val query = request.requestUrl?.queryParameter("query_id")?.toLongOrNull()
            val all = JsonArray().apply {
                menus.filter { query == null || it.asJsonObject.getAsJsonArray("query_ids")?.any { id -> id.asLong == query } == true }.forEach { add(it) }
            }
            val size = request.requestUrl?.queryParameter("page_size")?.toIntOrNull() ?: all.size()
            val page = request.requestUrl?.queryParameter("page_no")?.toIntOrNull() ?: 1
            val last = maxOf(1, (all.size() + size - 1) / maxOf(1, size))
            json(JsonObject().apply {
                add("menus", JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } })
                add("meta", JsonObject().apply {
                    add("links", JsonObject().apply { addProperty("last", "/v2/s/${match.groupValues[1]}/menus.json?page_no=$last") })
                })
            })
        }
        route("GET", "v1/o/(\\d+)/s/(\\d+)/pages\\.json") { match, _ ->
            val pages = data.getAsJsonObject("pages")?.getAsJsonArray(match.groupValues[2]) ?: return@route notFound()
            json(JsonObject().apply { add("pages", pages) })
        }
        route("GET", "v1/o/(\\d+)/s/(\\d+)/documents\\.json") { match, _ ->
            val root = data.getAsJsonObject("documents")?.getAsJsonObject(match.groupValues[2]) ?: return@route notFound()
            json(root)
        }
        route("GET", "v1/o/(\\d+)/s/(\\d+)/documents/(\\d+)\\.json") { match, _ ->
            val id = match.groupValues[3].toLong()
            val folder = data.getAsJsonObject("documents")?.entrySet()
                ?.firstNotNullOfOrNull { findFolder(it.value.asJsonObject.getAsJsonArray("folders"), id) }
                ?: return@route notFound()
            json(JsonObject().apply { add("folder", folder) })
        }
        // documents/search lists the section's files, in all its folders, whose name holds `q`
        route("GET", "v2/s/(\\d+)/documents/search") { match, request ->
            val q = request.requestUrl?.queryParameter("q").orEmpty().lowercase()
            val root = data.getAsJsonObject("documents")?.getAsJsonObject(match.groupValues[1]) ?: return@route notFound()
            json(JsonObject().apply {
                add("results", JsonArray().apply {
                    files(root).filter { it.get("file_name").asString.lowercase().contains(q) }.forEach { add(it) }
                })
            })
        }
        route("GET", "directories/([^/]+)\\.json", auth = true) { match, _ ->
            val directory = data.getAsJsonObject("directories")?.getAsJsonObject(match.groupValues[1])
                ?: return@route notFound()
            json(directory)
        }
        AssignmentEndpoints(data, attachments).register(::route)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = launch.read { answer(request) }
        }
    }

    /**
     * Runs [setup], an activity's create, start and resume, before the stand-in answers again. On a device these run
     * in one go, and an answer that comes meanwhile waits in the main thread's queue until they are done.
     */
    fun <T> launching(setup: () -> T): T = launch.write(setup)

    fun start(): SchoolPlatformServer {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    /** The base URL the app's settings point at, ending in "/". */
    fun url(path: String = "/"): String = server.url(path).toString()

    fun shutdown() = server.shutdown()

    /** How many requests were served so far. */
    val requestCount: Int get() = server.requestCount

    fun takeRequest(): RecordedRequest = server.takeRequest()

    private fun route(
        method: String,
        path: String,
        auth: Boolean = false,
        handle: (MatchResult, RecordedRequest) -> MockResponse
    ) {
        routes += Route(method, Regex("/*$path"), auth, handle)
    }

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        auth.answer(request)?.let { return it }
        streams.answer(request)?.let { return it }
        attachments.answer(request)?.let { return it }
        forms.answer(request)?.let { return it }
        assessments.answer(request)?.let { return it }
        sections.answer(request)?.let { return it }
        classHub.answer(request)?.let { return it }
        chat.answer(request)?.let { return it }
        events.answer(request)?.let { return it }
        val path = request.requestUrl?.encodedPath ?: return notFound()
        for (route in routes) {
            if (route.method != request.method) continue
            val match = route.path.matchEntire(path) ?: continue
            if (route.auth && !authorized(request)) {
                return json(JsonObject().apply { addProperty("error", "Unauthorized") }, 401)
            }
            return route.handle(match, request)
        }
        return notFound()
    }

    private fun authorized(request: RecordedRequest): Boolean {
        val header = request.getHeader("Authorization") ?: return false
        if (!header.startsWith("Bearer ")) return false
        val token = header.removePrefix("Bearer ").trim()
        return data.getAsJsonArray("tokens")?.any { it.asString == token } == true
    }

    /** The documents folder [id] among [folders] and their subfolders. */
    private fun findFolder(folders: JsonArray?, id: Long): JsonObject? {
        for (element in folders ?: return null) {
            val folder = element.asJsonObject
            if (folder.get("id")?.asLong == id) return folder
            findFolder(folder.getAsJsonArray("folders"), id)?.let { return it }
        }
        return null
    }

    /** The files of the documents [folder] and of its subfolders. */
    private fun files(folder: JsonObject): List<JsonObject> =
        (folder.getAsJsonArray("assets") ?: JsonArray()).map { it.asJsonObject } +
            (folder.getAsJsonArray("folders") ?: JsonArray()).flatMap { files(it.asJsonObject) }

    private fun parent(id: Long): JsonObject? = data.getAsJsonArray("parent_organizations")
        ?.map { it.asJsonObject }
        ?.firstOrNull { it.get("id").asLong == id }

    private fun json(body: JsonElement, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    private fun notFound(): MockResponse =
        json(JsonObject().apply { addProperty("error", "Not found") }, 404)

    companion object {
        private val gson = Gson()

        fun defaultSeed(): File = File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")
    }
}
