/*
 * Request body for finding a chat thread by class, client and participant user ids; it writes
 * class_id and client_id but camelCase participantUserIds.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class FindChatThreadRequestBodyDTO(
    @SerializedName(value = "class_id", alternate = ["classId"]) private val classId: String,
    @SerializedName(value = "client_id", alternate = ["clientId"]) private val clientId: String,
    @SerializedName(value = "participantUserIds", alternate = ["participant_user_ids"]) private val participantIds: List<String>

)
