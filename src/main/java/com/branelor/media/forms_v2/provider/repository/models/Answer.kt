/*
 * Holds one answer to a form element, written by Gson under snake_case keys; the text and choice
 * id default to null.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.google.gson.annotations.SerializedName as b_2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p_2

@p_2(ignoreUnknown = true)
data class Answer(
    @field:b_2("element_id") val elementId: Int,
    @field:b_2("answer_text") val answerText: String? = null,
    @field:b_2("element_choice_id") val elementChoiceId: Int? = null
)
