/*
 * Top-level Gson payload listing secondary organizations alongside the parent organization's
 * feature flags; either may be null.
 */
package organization.response

import com.google.gson.annotations.SerializedName

data class SecondaryOrgsResponse(
    @SerializedName("secondary_organizations") val secondaryOrganizations: List<SecondaryOrgResponse>? = null,
    @SerializedName("parent_organization_feature_flags") val parentOrganizationFeatureFlags: ParentFeatureFlags? = null,
)
