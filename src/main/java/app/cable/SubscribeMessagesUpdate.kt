/*
 * Carries a channel name, defaulting to MessagesUpdatesChannel, and an optional chat thread id.
 */
package app.cable

import serialization.FieldName

data class SubscribeMessagesUpdate(
    @field:FieldName("channel")
    val channel: String = "MessagesUpdatesChannel",
    @field:FieldName("chat_thread_id")
    val chatThreadId: String? = null
)
