package chat

/**
 * Neither field has a default, so both messageId and content are required.
 */
data class TranslatedMessageContent(
    val messageId: String, val content: String
)
