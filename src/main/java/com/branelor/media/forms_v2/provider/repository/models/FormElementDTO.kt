/*
 * Maps a JSON:API resource of type element, one field of a form, with its settings in Config and
 * its choices linked as ElementChoiceDTO resources.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p_2
import com.fasterxml.jackson.annotation.JsonProperty as u_2

@Type("element")
@p_2(ignoreUnknown = true)
data class FormElementDTO(
    @field:Id @u_2("id") val id: String? = null,
    @u_2("title") val title: String? = null,
    @u_2("position") val position: Int? = null,
    @u_2("config") val config: Config? = null,
    @u_2("element_type") val elementType: String? = null,
    @field:Relationship("element_choices") @u_2("element_choices") val elementChoices: List<ElementChoiceDTO>? = null
)
