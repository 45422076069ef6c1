package com.branelor.media.forms_v2.provider.repository.models

import em.b_2
import ig.p_2

@p_2(ignoreUnknown = true)
data class SubmitFormResponse(

    @b_2(value = "id")
    val id: Int? = null,
    @b_2(value = "type")
    val type: String? = null
)
