package app.attachments.model

import json.FieldName

data class CreateAttachmentRequestDTO(
    @field:FieldName("file_name")
    private val file_name: String? = null,
    @field:FieldName("mime_type")
    private val mime_type: String? = null,
    @field:FieldName("alt_text")
    private val alt_text: String? = null
)
