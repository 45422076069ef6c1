/*
 * Holds one class record parsed from JSON by Gson; each property binds to its SerializedName key,
 * stays null when the key is absent, and teachers nest as TeacherDTO objects.
 */
package app.classes.dto

import com.google.gson.annotations.SerializedName

data class ClassDTO(
    @SerializedName("archivedAt") private val archivedAt: Any?,
    @SerializedName("className") val className: String?,
    @SerializedName("colorCode") val colorCode: String?,
    @SerializedName("createdAt") private val createdAt: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("published") val published: Boolean?,
    @SerializedName("teachers") val teachers: List<TeacherDTO>?,
    @SerializedName("updatedAt") private val updatedAt: String?,
    @SerializedName("termClassComposeId") val termClassComposeId: String?
)
