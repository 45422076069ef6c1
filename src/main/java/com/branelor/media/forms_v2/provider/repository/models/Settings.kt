/*
 * Maps three nullable visibility flags from snake_case JSON keys using Jackson, which ignores any
 * other keys in the payload.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p_2
import com.fasterxml.jackson.annotation.JsonProperty as u_2

@p_2(ignoreUnknown = true)
data class Settings(
    @u_2("school_website_visibility") val schoolWebsiteVisibility: Boolean?,
    @u_2("school_mobile_app_visibility") val schoolMobileAppVisibility: Boolean?,
    @u_2("school_app_menu_visibility") val schoolAppMenuVisibility: Boolean?
)
