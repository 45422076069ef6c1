/*
 * Command envelope carrying an identifier and optional data string, with command defaulting to
 * message.
 */
package app.cable

import serialization.FieldName

data class MessageCommand(
    @field:FieldName("identifier")
    val identifier: String,
    @field:FieldName("data")
    val data: String? = null,
    @field:FieldName("command")
    val command: String = "message"
)
