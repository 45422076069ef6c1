/*
 * Carries the file name, MIME type and alt text for creating an attachment, each tagged with a
 * snake_case key.
 */
package app.attachments.model

import json.FieldName

data class CreateAttachmentRequestDTO(
    @field:FieldName("file_name")
    private val fileName: String? = null,
    @field:FieldName("mime_type")
    private val mimeType: String? = null,
    @field:FieldName("alt_text")
    private val altText: String? = null
)
