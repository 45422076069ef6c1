/*
 * Subscription identifier whose channel defaults to ChatNotificationsChannel.
 */
package app.cable

import serialization.FieldName

/**
 * chatSubscription is serialized as chat_subscription_id, and it, userId, chatThreadId and
 * messages stay null unless set.
 */
data class Subscribe(
    @field:FieldName("channel")
    val channel: String = "ChatNotificationsChannel",
    @field:FieldName("chat_subscription_id")
    val chatSubscription: String? = null,
    @field:FieldName("user_id")
    val userId: String? = null,
    @field:FieldName("chat_thread_id")
    val chatThreadId: String? = null,
    @field:FieldName("messages")
    val messages: String? = null
)
