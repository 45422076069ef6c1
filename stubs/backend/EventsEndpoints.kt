// Stands in for the school platform's calendar, events and athletics (scores and schedules) API, which can't be had here.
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
 * The events and athletics routes of the platform, computed from a seed file (stubs/backend/events-seed.json by
 * default, or the system property `backend.eventsSeed`) and the request:
 * - `GET v2/s/{section}/calendar?filter=[ids]&year=y`: the days of year y with events of the section (of the
 *   given categories, when a filter is sent), with their count;
 * - `GET v2/s/{section}/events.json?filter_id&date&page_no&page_size`: the section's events by start, of one
 *   category and one day (yyyy-MM-dd) when asked, paged;
 * - `GET v2/s/{section}/scores_schedules.json?filter_id=[ids]&date&page_no&page_size`: the section's scores and
 *   schedules by date, of the given sports and one day when asked, paged.
 * Public content: no session is asked for. Use [answer] from the server's dispatcher.
 */
class EventsEndpoints(seed: File = defaultSeed()) {

    private val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject

    fun answer(request: RecordedRequest): MockResponse? {
        if (request.method != "GET") return null
        val url = request.requestUrl ?: return null
        val match = PATH.matchEntire(url.encodedPath) ?: return null
        val section = match.groupValues[1]
        return when (match.groupValues[2]) {
            "calendar" -> {
                val events = list("events", section) ?: return notFound()
                val year = url.queryParameter("year") ?: return json(JsonObject().apply { addProperty("error", "year missing") }, 422)
                val categories = ids(url.queryParameter("filter"))
                val dates = JsonObject()
                events.filter { categories == null || it.get("custom_section_id")?.asLong in categories }
                    .map { it.get("formatted_start").asString.take(10) }
                    .filter { it.startsWith("$year-") }
                    .groupingBy { it }.eachCount().toSortedMap()
                    .forEach { (day, count) -> dates.addProperty(day, count) }
                json(JsonObject().apply { add("calendars", JsonObject().apply { add("dates", dates) }) })
            }
            "events.json" -> {
                val events = list("events", section) ?: return notFound()
                val category = url.queryParameter("filter_id")?.toLongOrNull()
                val day = url.queryParameter("date")?.takeIf { it.isNotEmpty() }
                page("events", section, events
                    .filter { category == null || it.get("custom_section_id")?.asLong == category }
                    .filter { day == null || it.get("formatted_start").asString.startsWith(day) }
                    .sortedBy { it.get("formatted_start").asString }, request)
            }
            else -> {
                val schedules = list("scores_schedules", section) ?: return notFound()
                val sports = ids(url.queryParameter("filter_id"))
                val day = url.queryParameter("date")?.takeIf { it.isNotEmpty() }
                page("scores_schedules", section, schedules
                    .filter { sports == null || it.get("sport_id")?.asLong in sports }
                    .filter { day == null || it.get("formatted_date").asString == day }
                    .sortedBy { it.get("formatted_date").asString }, request)
            }
        }
    }

    private fun list(kind: String, section: String): List<JsonObject>? =
        data.getAsJsonObject(kind)?.getAsJsonArray(section)?.map { it.asJsonObject }

    /** The ids of a "[1,2]" filter; null when none is sent. */
    private fun ids(filter: String?): Set<Long>? =
        filter?.trim('[', ']')?.split(',')?.mapNotNull { it.trim().toLongOrNull() }?.toSet()?.takeIf { it.isNotEmpty() }

    private fun page(kind: String, section: String, items: List<JsonObject>, request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val size = url.queryParameter("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: maxOf(1, items.size)
        val page = url.queryParameter("page_no")?.toIntOrNull() ?: 1
        val last = maxOf(1, (items.size + size - 1) / size)
        val path = url.encodedPath.trimStart('/')
        return json(JsonObject().apply {
            add(kind, JsonArray().apply { items.drop((page - 1) * size).take(size).forEach { add(it) } })
            add("meta", JsonObject().apply {
                add("links", JsonObject().apply { addProperty("last", "/$path?page_no=$last") })
            })
        })
    }

    private fun json(body: JsonElement, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    private fun notFound(): MockResponse = json(JsonObject().apply { addProperty("error", "Not found") }, 404)

    companion object {
        private val gson = Gson()
        private val PATH = Regex("/*v2/s/(\\d+)/(calendar|events\\.json|scores_schedules\\.json)")

        fun defaultSeed(): File = File(System.getProperty("backend.eventsSeed") ?: "stubs/backend/events-seed.json")
    }
}
