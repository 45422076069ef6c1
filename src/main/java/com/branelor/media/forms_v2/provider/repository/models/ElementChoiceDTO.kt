/*
 * Describes one selectable choice of an element as a JSON:API resource of type element_choice.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p_2
import com.fasterxml.jackson.annotation.JsonProperty as u_2

@Type("element_choice")
@p_2(ignoreUnknown = true)
data class ElementChoiceDTO(
    @field:Id @u_2("id") val id: String? = null,
    @u_2("title") val title: String? = null
)
