/*
 * Request body naming a class and participant user ids; Gson writes them as classId and
 * participantUserIds.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class CreateChatThreadRequestBodyDTO(
    @SerializedName("classId") private val classId: String,
    @SerializedName(value = "participantUserIds", alternate = ["participant_user_ids"]) private val participantIds: List<String>

)
