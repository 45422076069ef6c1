/*
 * Payload for removing a message flag, with action defaulting to update and type to unflag.
 */
package app.cable

import serialization.FieldName

/**
 * threadId and messageFlagID have no defaults and must be given.
 */
data class UnflagMessage(
    @field:FieldName("chat_thread_id")
    val threadId: String,
    @field:FieldName("action")
    val action: String = "update",
    @field:FieldName("message_flag_id")
    val messageFlagID: String,
    @field:FieldName("type")
    val type: String = "unflag"
)
