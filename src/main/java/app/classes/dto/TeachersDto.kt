/*
 * Wraps the JSON list of teachers, which is null when the key is absent.
 */
package app.classes.dto

import com.google.gson.annotations.SerializedName

data class TeachersDto(
    @SerializedName("teachers") val teachers: List<TeacherDTO>?
)
