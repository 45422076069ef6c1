/*
 * Maps a JSON:API resource of type form, holding its name, status, close date, link and Settings;
 * Jackson skips unknown attributes.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p_2
import com.fasterxml.jackson.annotation.JsonProperty as u_2

@Type("form")
@p_2(ignoreUnknown = true)
data class FormsResponseDTO(
    @field:Id @u_2("id") val id: String? = null,
    @u_2("name") val name: String? = null,
    @u_2("status") val status: String? = null,
    @u_2("secondary_organization_id") val secondaryOrganizationId: String? = null,
    @u_2("close_date") val closeDate: String? = null,
    @u_2("url") val url: String? = null,
    @u_2("created_at") val createdAt: String? = null,
    @u_2("unique_id") val uniqueId: String? = null,
    @u_2("settings") val settings: Settings? = null
)
