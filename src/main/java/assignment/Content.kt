/*
 * Holds a submission's content: its text, feedback, version, timestamps and attached files, all
 * defaulting to empty.
 */
package assignment

import com.branelor.attachments.provider.domain.Attachment

data class Content(
    val id: String = "",
    val content: String = "",
    val feedback: String = "",
    val version: String = "",
    val createdAt: String = "",
    val turnedAt: String = "",
    val attachments: List<Attachment> = listOf()
)
