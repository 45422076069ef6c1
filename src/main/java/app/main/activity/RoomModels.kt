package app.main.activity

import org.json.JSONObject

/**
 * Reads the content of a pushed notification (a JSON object naming the class and, for messages,
 * the conversation) with its content type into the place it opens.
 */
class RoomModels {

    fun map(content: String, contentType: String): SearchResult? {
        val json = try {
            JSONObject(content)
        } catch (e: Exception) {
            // Content that isn't a JSON object opens nothing.
            return null
        }
        val classId = json.optString("class_id")
        // optString gives "" for a missing key, so without a class nothing opens.
        if (classId.isEmpty()) return null
        // Unknown content types open nothing; a message without chat_thread_id gets an empty
        // thread id.
        return when (contentType) {
            "stream" -> SearchResult.Stream(classId)
            "assignment", "classwork" -> SearchResult.Classwork(classId)
            "message", "chat_thread" -> SearchResult.Thread(classId, json.optString("chat_thread_id"))
            else -> null
        }
    }
}
