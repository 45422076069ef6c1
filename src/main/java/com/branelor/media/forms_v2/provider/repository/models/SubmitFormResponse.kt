/*
 * Holds an optional id and type, read through Gson names, while Jackson ignores unknown keys.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.google.gson.annotations.SerializedName as b_2
import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p_2

@p_2(ignoreUnknown = true)
data class SubmitFormResponse(

    @b_2(value = "id")
    val id: Int? = null,
    @b_2(value = "type")
    val type: String? = null
)
