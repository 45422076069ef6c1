// Stands in for the district's hosted forms service (forms v2, JSON:API, at the forms_url setting) and the school API's legacy (v1) forms, which can't be had here.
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
 * The forms endpoints, computed from a seed file (stubs/backend/forms-seed.json by default, or the system property
 * `backend.formsSeed`) and what earlier requests stored:
 * - v1: `GET v1/forms/{id}.json` (a form with its fields) and `POST v1/forms/{id}/submissions.json` (a JSON object of
 *   field name to value; refused with 422 when a required field is missing or blank);
 * - v2, with a session's bearer token (401 without): `GET api/v1/forms?scope=visible_on_school_mobile_app&
 *   secondary_organization_id=&query=&page[number]=` (the school's forms shown in the app, whose name holds the
 *   query, 30 a page), `GET api/v1/forms/{id}/elements?include=element_choices` and `POST api/v1/forms/{id}/responses`
 *   (kept when every required element has an answer, else 422 naming the elements).
 * Tokens are the shared data's "tokens", which the sign-in endpoints keep.
 */
class FormsEndpoints(private val shared: JsonObject, seed: File = defaultSeed()) {

    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject

    /** The v1 submissions kept per form id, in order. */
    val submissions = mutableMapOf<String, MutableList<JsonObject>>()

    /** The v2 responses kept per form id, in order: each the list of answers sent. */
    val responses = mutableMapOf<String, MutableList<JsonArray>>()

    /** The answer to [request], or null when it isn't one of these endpoints. */
    @Synchronized
    fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath.trimStart('/')
        val method = request.method
        V1_FORM.matchEntire(path)?.let { if (method == "GET") return v1Form(it.groupValues[1]) }
        V1_SUBMIT.matchEntire(path)?.let { if (method == "POST") return v1Submit(it.groupValues[1], request) }
        if (!path.startsWith("api/v1/forms")) return null
        if (!authorized(request)) return json(JsonObject().apply { addProperty("error", "Unauthorized") }, 401)
        if (method == "GET" && path == "api/v1/forms") return list(request)
        V2_ELEMENTS.matchEntire(path)?.let { if (method == "GET") return elements(it.groupValues[1]) }
        V2_RESPONSES.matchEntire(path)?.let { if (method == "POST") return respond(it.groupValues[1], request) }
        return null
    }

    private fun v1Form(id: String): MockResponse {
        val form = data.getAsJsonArray("v1_forms").firstOrNull { it.asJsonObject.get("id").asString == id }
            ?: return notFound()
        return json(JsonObject().apply { add("form", form) })
    }

    private fun v1Submit(id: String, request: RecordedRequest): MockResponse {
        val form = data.getAsJsonArray("v1_forms").firstOrNull { it.asJsonObject.get("id").asString == id }
            ?.asJsonObject ?: return notFound()
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val missing = form.getAsJsonArray("fields").map { it.asJsonObject }
            .filter { it.get("is_required")?.asBoolean == true }
            .map { it.get("name").asString }
            .filter { name -> body.get(name)?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank() }
        if (missing.isNotEmpty()) return json(JsonObject().apply {
            addProperty("success", false)
            add("missing", JsonArray().apply { missing.forEach { add(it) } })
        }, 422)
        submissions.getOrPut(id) { mutableListOf() } += body
        return json(JsonObject().apply { addProperty("success", true) })
    }

    private fun list(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val scope = url.queryParameter("scope")
        val school = url.queryParameter("secondary_organization_id")
        val query = url.queryParameter("query").orEmpty().trim()
        val page = url.queryParameter("page[number]")?.toIntOrNull() ?: 1
        val forms = data.getAsJsonArray("forms").map { it.asJsonObject }
            .filter { it.get("secondary_organization_id").asString == school }
            .filter {
                scope != "visible_on_school_mobile_app" ||
                    it.getAsJsonObject("settings")?.get("school_mobile_app_visibility")?.asBoolean == true
            }
            .filter { query.isEmpty() || it.get("name").asString.contains(query, ignoreCase = true) }
        val last = maxOf(1, (forms.size + PAGE_SIZE - 1) / PAGE_SIZE)
        return jsonApi(JsonObject().apply {
            add("data", JsonArray().apply {
                forms.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { form ->
                    add(resource("form", form.get("id").asString, form, "id", "elements"))
                }
            })
            add("links", JsonObject().apply { addProperty("last", "/api/v1/forms?page[number]=$last") })
        })
    }

    private fun elements(formId: String): MockResponse {
        val form = form(formId) ?: return notFound()
        val included = JsonArray()
        return jsonApi(JsonObject().apply {
            add("data", JsonArray().apply {
                form.getAsJsonArray("elements").map { it.asJsonObject }.forEach { element ->
                    val choices = element.getAsJsonArray("element_choices") ?: JsonArray()
                    add(resource("element", element.get("id").asString, element, "id", "element_choices").apply {
                        add("relationships", JsonObject().apply {
                            add("element_choices", JsonObject().apply {
                                add("data", JsonArray().apply {
                                    choices.forEach { choice ->
                                        val id = choice.asJsonObject.get("id").asString
                                        add(JsonObject().apply { addProperty("type", "element_choice"); addProperty("id", id) })
                                        included.add(resource("element_choice", id, choice.asJsonObject, "id"))
                                    }
                                })
                            })
                        })
                    })
                }
            })
            add("included", included)
        })
    }

    private fun respond(formId: String, request: RecordedRequest): MockResponse {
        val form = data.getAsJsonArray("forms").map { it.asJsonObject }
            .firstOrNull { it.get("unique_id").asString == formId || it.get("id").asString == formId }
            ?: return notFound()
        val answers = JsonParser.parseString(request.body.readUtf8()).asJsonObject
            .getAsJsonObject("data")?.getAsJsonObject("attributes")?.getAsJsonArray("answers") ?: JsonArray()
        val answered = answers.map { it.asJsonObject }.filter {
            !(it.get("answer_text")?.takeIf { t -> !t.isJsonNull }?.asString.isNullOrBlank()) ||
                it.get("element_choice_id")?.isJsonNull == false
        }.map { it.get("element_id").asString }.toSet()
        val missing = form.getAsJsonArray("elements").map { it.asJsonObject }
            .filter { it.getAsJsonObject("config")?.get("required_answer")?.asBoolean == true }
            .map { it.get("id").asString }
            .filter { it !in answered }
        if (missing.isNotEmpty()) return json(JsonObject().apply {
            add("errors", JsonArray().apply {
                missing.forEach { add(JsonObject().apply { addProperty("detail", "answer required"); addProperty("element_id", it) }) }
            })
        }, 422)
        val kept = responses.getOrPut(form.get("id").asString) { mutableListOf() }
        kept += answers
        return json(JsonObject().apply { addProperty("id", kept.size); addProperty("type", "response") }, 201)
    }

    /** The form by its id or its unique id. */
    private fun form(id: String): JsonObject? = data.getAsJsonArray("forms").map { it.asJsonObject }
        .firstOrNull { it.get("id").asString == id || it.get("unique_id").asString == id }

    /** A JSON:API resource object of [type] and [id] whose attributes are [source]'s members less [skip]. */
    private fun resource(type: String, id: String, source: JsonObject, vararg skip: String) = JsonObject().apply {
        addProperty("type", type)
        addProperty("id", id)
        add("attributes", JsonObject().apply {
            source.entrySet().filter { it.key !in skip }.forEach { add(it.key, it.value) }
        })
    }

    private fun authorized(request: RecordedRequest): Boolean {
        val header = request.getHeader("Authorization") ?: return false
        if (!header.startsWith("Bearer ")) return false
        val token = header.removePrefix("Bearer ").trim()
        return shared.getAsJsonArray("tokens")?.any { it.asString == token } == true
    }

    private fun json(body: JsonElement, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    private fun jsonApi(body: JsonElement): MockResponse = json(body)
        .setHeader("Content-Type", "application/vnd.api+json")

    private fun notFound(): MockResponse =
        json(JsonObject().apply { addProperty("error", "Not found") }, 404)

    companion object {
        private val gson = Gson()
        private const val PAGE_SIZE = 30
        private val V1_FORM = Regex("v1/forms/(\\d+)\\.json")
        private val V1_SUBMIT = Regex("v1/forms/(\\d+)/submissions\\.json")
        private val V2_ELEMENTS = Regex("api/v1/forms/([\\w-]+)/elements")
        private val V2_RESPONSES = Regex("api/v1/forms/([\\w-]+)/responses")

        fun defaultSeed(): File = File(System.getProperty("backend.formsSeed") ?: "stubs/backend/forms-seed.json")
    }
}
