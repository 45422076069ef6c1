/*
 * Gson-mapped flags of the parent organization, holding only the forms service switch.
 */
package organization.response

import com.google.gson.annotations.SerializedName

data class ParentFeatureFlags(
    @SerializedName("forms_service_enabled") val formsServiceEnabled: Boolean? = null
)
