package com.branelor.media.forms_v2.provider.repository.models

import em.b_2

data class SubmitFormBody(
    @b_2(value = "data") val data: Data
)
