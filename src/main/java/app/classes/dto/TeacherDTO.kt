/*
 * Holds one teacher record that Gson parses inside ClassDTO teachers; every field is a nullable
 * String, so even classCount arrives as text and absent keys stay null.
 */
package app.classes.dto

import com.google.gson.annotations.SerializedName

data class TeacherDTO(
    @SerializedName("archivedAt") val archivedAt: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("classCount") val classCount: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("entityType") val entityType: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("updatedAt") val updatedAt: String?
)
