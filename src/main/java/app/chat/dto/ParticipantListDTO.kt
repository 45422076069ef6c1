/*
 * Splits participants into student and teacher lists of the same shape; a missing key leaves its
 * list null.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class ParticipantListDTO(
    @SerializedName("students")
    val students: List<ParticipantDTO>? = null,
    @SerializedName("teachers")
    val teachers: List<ParticipantDTO>? = null
)
