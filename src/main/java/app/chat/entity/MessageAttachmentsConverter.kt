/*
 * Turns a JSON array string into message attachment entities. If Gson throws on malformed input,
 * it returns an empty list.
 */
package app.chat.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MessageAttachmentsConverter {
    @JvmField
    val gson = Gson()

    fun parseAttachments(attachments: String): List<AttachmentEntity> {
        return try {
            gson.fromJson(attachments, object : TypeToken<List<AttachmentEntity>>() {}.type)
        } catch (e: Exception) {
            emptyList()
        }
    }
}
