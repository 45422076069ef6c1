/*
 * Gson model of connection endpoints and a flagged-messages switch. Every field is nullable, so a
 * missing key reads as null.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

data class DNSSettingsDTO(
    @b_2("badgesHttpsUrl")
    val badgesHttpsUrl: String?,
    @b_2("badgesWssUrl")
    val badgesWssUrl: String?,
    @b_2("chatBaseUrl")
    val chatBaseUrl: String?,
    @b_2("lmsChatWebsocketsUrl")
    val lmsChatWebsocketsUrl: String?,
    @b_2("flaggedMessagesActive")
    val isFlaggedMessagesActive: Boolean?
)
