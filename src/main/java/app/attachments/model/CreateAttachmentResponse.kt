/*
 * Holds what comes back after creating an attachment: id, presigned and public URLs, file name,
 * MIME type, alt text and a flag. Tagged keys are camelCase except alt_text, and every field is
 * nullable except isFlagged, which defaults to false.
 */
package app.attachments.model

import json.FieldName

data class CreateAttachmentResponse(
    @field:FieldName("id")
    var id: String? = null,
    @field:FieldName("presignedUrl")
    var presigned_url: String? = null,
    @field:FieldName("publicUrl")
    var public_url: String? = null,
    @field:FieldName("fileName")
    var file_name: String? = null,
    @field:FieldName("mimeType")
    var mime_type: String? = null,
    @field:FieldName("alt_text")
    var alt_text: String? = null,
    @field:FieldName("isFlagged")
    var isFlagged: Boolean = false
)
