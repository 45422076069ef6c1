/*
 * Holds a class as the API's JSON gives it, read by Gson through the serialized names. Every field
 * is nullable, since Gson leaves absent keys null.
 */
package app.classes.dto

import com.google.gson.annotations.SerializedName

data class ClassInfoDto(
    @SerializedName("id") val id: String?,
    @SerializedName("className") val className: String?,
    @SerializedName("buildingId") val buildingId: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("colorCodes") val colorCodes: List<ColorCodeDto>?,
    @SerializedName("published") val published: Boolean?,
    @SerializedName("owner") val owner: TeacherDTO?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("archivedAt") val archivedAt: String?
) {
    /**
     * Each colour code carries its own enabled flag.
     */
    data class ColorCodeDto(
        @SerializedName("code") val code: String?,
        @SerializedName("enabled") val enabled: Boolean?
    )
}
