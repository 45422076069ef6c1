/*
 * Association reference serialized as id, title and type, each defaulting to empty.
 */
package app.cable

import serialization.FieldName

data class AssociationData(
    @field:FieldName("id")
    val id: String = "",
    @field:FieldName("title")
    val title: String = "",
    @field:FieldName("type")
    val type: String = ""
)
