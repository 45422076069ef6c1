/*
 * Payload pairing a token and a chat thread id with message ids, with action defaulting to speak.
 */
package app.cable

import serialization.FieldName

data class ReadData(
    @field:FieldName("token")
    val token: String,
    @field:FieldName("chat_thread_id")
    val threadId: String,
    @field:FieldName("messages_ids")
    val messages: List<String>,
    @field:FieldName("action")
    val action: String = "speak"
)
