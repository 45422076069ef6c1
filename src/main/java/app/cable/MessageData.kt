/*
 * Outgoing chat message payload with a token, delivery id, text and attachment ids.
 */
package app.cable

import serialization.FieldName

/**
 * The property data is serialized under action and defaults to speak, id goes out as delivery_id,
 * and association is optional.
 */
data class MessageData(
    @field:FieldName("token")
    val token: String,
    @field:FieldName("delivery_id")
    val id: String,
    @field:FieldName("message")
    val message: String,
    @field:FieldName("attachment_ids")
    val attachmentsIds: List<String>,
    @field:FieldName("action")
    val data: String = "speak",
    @field:FieldName("association")
    val association: AssociationData? = null
)
