/*
 * Gson model that holds the terms of use text under the content key.
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

data class TermsOfUseDTO(
    @SerializedName("content")
    val content: String? = null
)
