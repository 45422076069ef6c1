/*
 * Holds a form element's settings as Jackson reads them, ignoring any key not declared here.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p_2
import com.fasterxml.jackson.annotation.JsonProperty as u_2

@p_2(ignoreUnknown = true)
data class Config(
    @u_2("dropdown") val isDropdown: Boolean?,
    @u_2("description") val description: String?,
    @u_2("required_answer") val requiredAnswer: Boolean?,
    @u_2("character_no_limit") val charactersLimit: Int?,
    @u_2("date_time_type") val dateTimeType: String? = null
)
