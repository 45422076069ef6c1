/*
 * Identifier naming a channel, ChatNotificationsChannel by default, with an optional chat thread
 * id.
 */
package app.cable

import serialization.FieldName

data class SubscribeMessagesUpdate(
    @field:FieldName("channel")
    val channel: String = "ChatNotificationsChannel",
    @field:FieldName("chat_thread_id")
    val chatThreadId: String? = null
)
