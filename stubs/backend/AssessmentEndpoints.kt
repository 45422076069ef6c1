// Stands in for the rooms (classes) API's assessment endpoints, which can't be had here.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.time.Instant
import java.util.Base64

/**
 * The assessment endpoints of the platform, computed from a seed file (stubs/backend/assessments-seed.json by
 * default, or the system property `backend.assessmentsSeed`) and the answers sent:
 * - `GET v1/assessments/{id}/questions`: the seed's questions, without their right choices;
 * - `GET v1/assessments/{id}/student_submission`: the signed-in student's submission status and saved answers;
 * - `POST v1/assessments/{id}/answers`: keeps the student's answers; with `turnInAnswers` the submission is turned
 *   in and its choice questions are graded from the seed's right choices (text questions wait for the teacher),
 *   or refused (422) while a question the seed marks `requiredAnswer` has no answer; a turned-in submission's time is
 *   kept under the shared data's "assessments_turned_in", where the class's stream and classwork read it;
 * - `GET v1/assessments/{id}/student_results`: each question with the student's answer, points and feedback.
 * The seed's `submissions` (per assessment id and student) are where each student starts, e.g. one graded.
 * All of them answer 401 without a token the sign-in endpoints issued ([shared] "tokens"); the student is the
 * token's subject.
 */
class AssessmentEndpoints(
    private val shared: JsonObject,
    seed: File = defaultSeed()
) {

    private class Submission(var status: String = "SUBMISSION_STATUS_CREATED", val answers: MutableMap<String, JsonObject> = linkedMapOf())

    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject

    /** The submissions per assessment id and student. */
    private val submissions = mutableMapOf<Pair<String, String>, Submission>()

    /** The answer to [request], or null when it isn't one of these endpoints. */
    @Synchronized
    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath?.trimStart('/') ?: return null
        val match = Regex("v1/assessments/([^/]+)/(questions|student_submission|answers|student_results)").matchEntire(path)
            ?: return null
        val (id, endpoint) = match.destructured
        val student = student(request) ?: return error("Unauthorized", 401)
        val assessment = data.getAsJsonObject("assessments").getAsJsonObject(id) ?: return error("Not found", 404)
        val submission = submissions.getOrPut(id to student) {
            // The seed's submissions (a graded one) stand until the student's answers change them
            data.getAsJsonObject("submissions")?.getAsJsonObject(id)?.getAsJsonObject(student)?.let { seeded ->
                Submission(seeded.get("status").asString, seeded.getAsJsonArray("answers")
                    .associateTo(linkedMapOf<String, JsonObject>()) { it.asJsonObject.get("questionId").asString to it.asJsonObject.deepCopy() })
            } ?: Submission()
        }
        return when ("${request.method} $endpoint") {
            "GET questions" -> json(JsonObject().apply { add("questions", questions(assessment, withRightChoices = false)) })
            "GET student_submission" -> json(JsonObject().apply {
                add("assessmentSubmission", JsonObject().apply { addProperty("status", submission.status) })
                add("answers", JsonArray().apply { submission.answers.values.forEach { add(it) } })
            })
            "POST answers" -> save(assessment, submission, JsonParser.parseString(request.body.readUtf8()).asJsonObject)
                .also { if (submission.status == "SUBMISSION_STATUS_TURNED_IN") share(id) }
            "GET student_results" ->
                if (submission.status == "SUBMISSION_STATUS_TURNED_IN") results(id, assessment, submission)
                else error("The assessment isn't turned in", 404)
            else -> null
        }
    }

    private fun save(assessment: JsonObject, submission: Submission, body: JsonObject): MockResponse {
        if (submission.status == "SUBMISSION_STATUS_TURNED_IN") return error("The assessment is already turned in", 422)
        val questions = questions(assessment, withRightChoices = true).map { it.asJsonObject }
        val responses = body.getAsJsonArray("responses").map { it.asJsonObject }.groupBy { it.get("questionId").asString }
        for ((questionId, answers) in responses) {
            if (questions.none { it.get("id").asString == questionId }) return error("Unknown question $questionId", 422)
            submission.answers[questionId] = JsonObject().apply {
                addProperty("id", "answer-$questionId")
                addProperty("questionId", questionId)
                addProperty("answerText", answers.firstNotNullOfOrNull { it.get("answerText")?.takeIf { t -> !t.isJsonNull }?.asString }.orEmpty())
                add("questionChoiceIds", JsonArray().apply {
                    answers.mapNotNull { it.get("questionChoiceId")?.takeIf { c -> !c.isJsonNull }?.asString }.forEach { add(it) }
                })
            }
        }
        submission.status = "SUBMISSION_STATUS_STARTED"
        if (body.get("turnInAnswers")?.asBoolean == true) {
            // A submission is turned in only with every question the seed marks required answered
            questions.firstOrNull { it.get("requiredAnswer")?.asBoolean == true && !answered(submission.answers[it.get("id").asString]) }
                ?.let { return error("The required question \"${it.get("title").asString}\" has no answer", 422) }
            submission.status = "SUBMISSION_STATUS_TURNED_IN"
            submission.answers.values.forEach { answer ->
                val question = questions.first { it.get("id").asString == answer.get("questionId").asString }
                answer.addProperty("pointsGiven", grade(question, answer))
                answer.addProperty("feedback", if (autoGraded(question)) question.get("feedback")?.asString.orEmpty() else "")
            }
        }
        return json(JsonObject(), 201)
    }

    /** A turned-in submission's time under the shared data's "assessments_turned_in", where the class's stream and classwork read it. */
    private fun share(id: String) {
        val turnedIn = shared.getAsJsonObject("assessments_turned_in") ?: JsonObject().also { shared.add("assessments_turned_in", it) }
        if (!turnedIn.has(id)) turnedIn.addProperty(id, Instant.now().toString())
    }

    private fun answered(answer: JsonObject?) =
        answer != null && (answer.get("answerText").asString.isNotBlank() || answer.getAsJsonArray("questionChoiceIds").size() > 0)

    /** Points of a choice question: all of them when the selected choices are exactly the right ones. */
    private fun grade(question: JsonObject, answer: JsonObject?): String {
        if (!autoGraded(question)) return ""
        val right = question.getAsJsonArray("choices").map { it.asJsonObject }
            .filter { it.get("correctAnswer").asBoolean }.map { it.get("id").asString }.toSet()
        val selected = answer?.getAsJsonArray("questionChoiceIds")?.map { it.asString }?.toSet().orEmpty()
        return if (selected == right) question.get("points").asString else "0"
    }

    private fun autoGraded(question: JsonObject) = question.get("questionType").asString.let {
        it == "ALTERNATIVE_CHOICE" || it == "MULTIPLE_SELECTION"
    }

    private fun results(id: String, assessment: JsonObject, submission: Submission): MockResponse = json(JsonObject().apply {
        addProperty("assessmentId", id)
        add("questionResults", JsonArray().apply {
            questions(assessment, withRightChoices = true).map { it.asJsonObject }.forEach { question ->
                val answer = submission.answers[question.get("id").asString]
                val selected = answer?.getAsJsonArray("questionChoiceIds")?.map { it.asString }.orEmpty()
                add(JsonObject().apply {
                    add("question", question)
                    addProperty("answerText", answer?.get("answerText")?.asString.orEmpty())
                    add("selectedChoices", JsonArray().apply {
                        question.getAsJsonArray("choices").filter { it.asJsonObject.get("id").asString in selected }.forEach { add(it) }
                    })
                    addProperty("pointsGiven", answer?.get("pointsGiven")?.asString?.takeIf { it.isNotEmpty() } ?: grade(question, answer))
                    addProperty("feedback", answer?.get("feedback")?.asString.orEmpty())
                    add("reviewedBy", assessment.get("teacher"))
                    addProperty("autoGraded", autoGraded(question))
                })
            }
        })
    })

    private fun questions(assessment: JsonObject, withRightChoices: Boolean): JsonArray = JsonArray().apply {
        assessment.getAsJsonArray("questions").forEach { element ->
            val question = element.asJsonObject.deepCopy()
            if (!withRightChoices) {
                question.remove("feedback")
                question.getAsJsonArray("choices")?.forEach { it.asJsonObject.remove("correctAnswer") }
            }
            add(question)
        }
    }

    // The student is the subject of the session's token (an id token the sign-in endpoints issued).
    private fun student(request: RecordedRequest): String? {
        val token = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
            ?: return null
        if (shared.getAsJsonArray("tokens")?.any { it.asString == token } != true) return null
        val payload = token.split(".").getOrNull(1) ?: return token
        return runCatching {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(payload))).asJsonObject.get("sub").asString
        }.getOrDefault(token)
    }

    private fun json(body: JsonElement, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(body.toString())

    private fun error(message: String, code: Int): MockResponse = json(JsonObject().apply { addProperty("error", message) }, code)

    companion object {
        fun defaultSeed(): File = File(System.getProperty("backend.assessmentsSeed") ?: "stubs/backend/assessments-seed.json")
    }
}
