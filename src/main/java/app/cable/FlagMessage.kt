/*
 * Payload for flagging one message in a chat thread, serialized under snake_case wire names, with
 * action defaulting to update and type to flag.
 */
package app.cable

import serialization.FieldName

/**
 * threadId and chatThreadMessageId have no defaults and must be given, while additionalInfo and
 * reasonType may stay null.
 */
data class FlagMessage(
    @field:FieldName("chat_thread_id")
    val threadId: String,
    @field:FieldName("action")
    val action: String = "update",
    @field:FieldName("chat_thread_message_id")
    val chatThreadMessageId: String,
    @field:FieldName("additional_info")
    val additionalInfo: String? = null,
    @field:FieldName("reason")
    val reason: String = "",
    @field:FieldName("reason_type")
    val reasonType: String? = null,
    @field:FieldName("type")
    val type: String = "flag"
)
