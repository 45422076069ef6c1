/*
 * Wraps a Data value under the single JSON key "data" for Gson serialization.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.google.gson.annotations.SerializedName as b_2

data class SubmitFormBody(
    @b_2(value = "data") val data: Data
)
