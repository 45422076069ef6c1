/*
 * Gson-mapped secondary organization with identity, alias, position, nested settings and its
 * custom sections, all nullable.
 */
package organization.response

import com.google.gson.annotations.SerializedName

/**
 * Mobile flags are reached through settings.mobileSettings, so callers must null-check each level.
 */
data class SecondaryOrgResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("organization_alias") val organizationAlias: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("settings") val settings: SettingsResponse? = null,
    @SerializedName("custom_sections") val customSections: List<CustomSectionResponse>? = null

)
