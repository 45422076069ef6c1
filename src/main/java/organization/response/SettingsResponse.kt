/*
 * Gson wrapper nesting the mobile settings under the JSON key "mobile".
 */
package organization.response

import com.google.gson.annotations.SerializedName

data class SettingsResponse(
    @SerializedName("mobile") val mobileSettings: MobileSettingsResponse? = null
)
