/*
 * Shape of a staff directory reply whose member list may arrive under directory, directories or
 * results, plus optional paging metadata.
 */
package staff.response

import app.response.PageResponse
import serialization.FieldName

data class StaffDirectoryResponse(
    @field:FieldName("directory") val directory: List<StaffMemberResponse>?,
    @field:FieldName("directories") val directories: List<StaffMemberResponse>?,
    @field:FieldName("results") val results: List<StaffMemberResponse>?,
    @field:FieldName("meta") val meta: PageResponse?
)
