/*
 * Gson-mapped mobile settings of an organization, with defaults for missing keys and a
 * hand-written text form.
 */
package organization.response

import com.google.gson.annotations.SerializedName

/**
 * Missing keys fall back to false, null or empty strings, but an explicit JSON null still sets
 * null.
 */
data class MobileSettingsResponse(
    @SerializedName("home_screen") val homeScreen: Boolean? = false,
    @SerializedName("combined_feed") val valsaLin: Boolean? = null,
    @SerializedName("school_app_toggle_name") val schoolAppToggleName: String? = "",
    @SerializedName("school_app_button_text") val schoolAppButtonText: String? = "",

    ) {
    /**
     * Output labels differ from both property and JSON names, so logged text will not match field
     * names directly.
     */
    override fun toString(): String {
        return "MobileSettingsResponse(isHomeScreenEnabled=$homeScreen, isCombineedFeedEnabled=$valsaLin, appToggleName=$schoolAppToggleName, appButtonText=$schoolAppButtonText)"
    }
}
