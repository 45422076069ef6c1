/*
 * Describes one chat participant, who can hold further participants as guardians and smaller ward
 * records as wards.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * participantType is read from "entityType" or "participantType" but written as "entityType";
 * guardians reuse this type, so nesting goes as deep as the JSON does.
 */
data class ParticipantDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("avatarUrl")
    val avatarUrl: String? = null,
    @SerializedName(
        value = "entityType",
        alternate = ["participantType"]
    )
    val participantType: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("guardians")
    val guardians: List<ParticipantDTO>? = null,
    @SerializedName("wards")
    val wards: List<WardsDTO>? = null
)
