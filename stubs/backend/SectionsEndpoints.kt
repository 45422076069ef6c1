// Stands in for the school platform's section feeds (the combined feed and the live feed) and the school app's push-device service, which can't be had here.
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
 * The school sections' endpoints, computed from a seed file (stubs/backend/sections-seed.json by default, or the
 * system property `backend.sectionsSeed`) and the request:
 * - `GET v2/o/{school}/combined_feed.json`: the school's articles and live-feed posts, newest first, `page_size` a
 *   page, narrowed to one filter by `filter_id`; `meta.links.next` names the next page while one follows;
 * - `GET v2/s/{section}/live_feeds.json`: the section's live-feed posts, narrowed to one filter by `filter_id`,
 *   with `meta.links.last`;
 * - `POST v1/apps/{sku}/devices.json`: registers a push device (its FCM token and uuid) and answers its id; the same
 *   uuid keeps its id and takes the new token.
 */
class SectionsEndpoints(seed: File = defaultSeed()) {

    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject

    /** The push devices registered so far, in order. */
    val devices: JsonArray get() = data.getAsJsonArray("devices") ?: JsonArray().also { data.add("devices", it) }

    /** The answer to [request], or null when it isn't one of these endpoints. */
    @Synchronized
    fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath.trimStart('/')
        COMBINED_FEED.matchEntire(path)?.takeIf { request.method == "GET" }?.let { match ->
            val all = filtered(data.getAsJsonObject("combined_feed")?.getAsJsonArray(match.groupValues[1]), url.queryParameter("filter_id"))
                ?: return notFound()
            val size = url.queryParameter("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: maxOf(1, all.size)
            val page = url.queryParameter("page_no")?.toIntOrNull() ?: 1
            return json(JsonObject().apply {
                add("combined_feed", JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } })
                add("meta", JsonObject().apply {
                    add("links", JsonObject().apply {
                        if (page * size < all.size) addProperty("next", "/$path?page_no=${page + 1}")
                    })
                })
            })
        }
        LIVE_FEEDS.matchEntire(path)?.takeIf { request.method == "GET" }?.let { match ->
            val all = filtered(data.getAsJsonObject("live_feeds")?.getAsJsonArray(match.groupValues[1]), url.queryParameter("filter_id"))
                ?: return notFound()
            val size = url.queryParameter("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: maxOf(1, all.size)
            val page = url.queryParameter("page_no")?.toIntOrNull() ?: 1
            val last = maxOf(1, (all.size + size - 1) / size)
            return json(JsonObject().apply {
                add("live_feeds", JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } })
                add("meta", JsonObject().apply {
                    add("links", JsonObject().apply { addProperty("last", "/$path?page_no=$last") })
                })
            })
        }
        DEVICES.matchEntire(path)?.takeIf { request.method == "POST" }?.let { match ->
            val body = runCatching { JsonParser.parseString(request.body.readUtf8()).asJsonObject }.getOrNull()
            val token = body?.get("fcm_token")?.takeIf { !it.isJsonNull }?.asString
            val uuid = body?.get("uuid")?.takeIf { !it.isJsonNull }?.asString
            if (token.isNullOrBlank() || uuid == null) {
                return json(JsonObject().apply { addProperty("error", "fcm_token and uuid are required") }, 422)
            }
            val device = devices.map { it.asJsonObject }.firstOrNull { it.get("uuid").asString == uuid }
                ?: JsonObject().apply {
                    addProperty("id", 5000L + devices.size() + 1)
                    addProperty("uuid", uuid)
                    addProperty("sku", match.groupValues[1])
                    addProperty("receive_notifications", true)
                    devices.add(this)
                }
            device.addProperty("fcm_token", token)
            return json(JsonObject().apply {
                add("data", JsonObject().apply {
                    add("id", device.get("id"))
                    add("receive_notifications", device.get("receive_notifications"))
                })
            })
        }
        return null
    }

    /** The posts of [all] that carry [filterId] among their "filter_ids", or all of them without a filter. */
    private fun filtered(all: JsonArray?, filterId: String?): List<JsonElement>? {
        all ?: return null
        val id = filterId?.toLongOrNull()?.takeIf { it > 0 } ?: return all.toList()
        return all.filter { post -> post.asJsonObject.getAsJsonArray("filter_ids")?.any { it.asLong == id } == true }
    }

    private fun json(body: JsonElement, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    private fun notFound(): MockResponse = json(JsonObject().apply { addProperty("error", "Not found") }, 404)

    companion object {
        private val gson = Gson()
        private val COMBINED_FEED = Regex("v2/o/(\\d+)/combined_feed\\.json")
        private val LIVE_FEEDS = Regex("v2/s/(\\d+)/live_feeds\\.json")
        private val DEVICES = Regex("v1/apps/([^/]*)/devices\\.json")

        fun defaultSeed(): File = File(System.getProperty("backend.sectionsSeed") ?: "stubs/backend/sections-seed.json")
    }
}
