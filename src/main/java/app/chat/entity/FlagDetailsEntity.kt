/*
 * Status and resolution of a message's flag; MessageEntity holds it as the nullable flagDetails.
 */
package app.chat.entity

data class FlagDetailsEntity(
    val status: String = "",
    val messageFlagId: String = "",
    val resolvedAt: String = "",
    val resolutionType: String = ""
)
