/*
 * Holds a whole form as received: its font color, url, version, nested FormFieldResponse list and
 * intro and conclusion texts.
 */
package app.forms.model

import serialization.FieldName

data class FormResponse (
    @FieldName("id") val id: Long? = null,
    @FieldName("name") val name: String? = null,
    @FieldName("font_color") val fontColor: String? = null,
    @FieldName("url") val url: String? = null,
    @FieldName("version") val version: String? = null,
    @FieldName("fields") val fields: List<FormFieldResponse>? = null,
    @FieldName("intro_message_title")
    val introTitle: String? = null,
    @FieldName("intro_message_description")
    val introDescription: String? = null,
    @FieldName("conclusion_message_title")
    val conclusionTitle: String? = null,
    @FieldName("conclusion_message_description")
    val conclusionDescription: String? = null
)
