/*
 * Command envelope wrapping an identifier string, with command defaulting to subscribe.
 */
package app.cable

import serialization.FieldName

data class SubscriptionCommand(
    @field:FieldName("identifier")
    val identifier: String,
    @field:FieldName("command")
    val command: String = "subscribe"
)
