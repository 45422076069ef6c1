/*
 * Immutable attachment record whose fields all default to empty or false; @Keep preserves it under
 * shrinking.
 */
package com.branelor.chat.message_thread.provider.domain.models

import androidx.annotation.Keep

@Keep
data class MessageAttachment(
    val id: String = "",
    val altText: String = "",
    val fileName: String = "",
    val mimeType: String = "",
    val url: String = "",
    val isFlagged: Boolean = false
)
