/*
 * Gson-mapped description of a custom section in the organization payload, including its links,
 * filters, features and position.
 */
package organization.response

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, a missing JSON key leaves null; firstFilter is typed
 * Any?, so Gson fills it with whatever generic structure the JSON holds.
 */
data class CustomSectionResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("name_underscore") val nameUnderscore: String? = null,
    @SerializedName("links") val links: LinksResponse? = null,
    @SerializedName("first_filter") val firstFilter: Any? = null,
    @SerializedName("section_filters") val sectionFilters: List<SectionFilterResponse>? = null,
    @SerializedName("features") val features: List<String>? = null,
    @SerializedName("position") val position: Int? = null
)
