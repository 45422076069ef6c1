/*
 * Shape of one staff member record; FieldName gives the wire key for each property, such as
 * full_name and phone_number, and every field is nullable, so callers must handle missing values.
 */
package staff.response

import serialization.FieldName

data class StaffMemberResponse(
    @field:FieldName("id") val id: Long?,
    @field:FieldName("full_name") val fullName: String?,
    @field:FieldName("first") val first: String?,
    @field:FieldName("last") val last: String?,
    @field:FieldName("title") val title: String?,
    @field:FieldName("department") val department: String?,
    @field:FieldName("email") val email: String?,
    @field:FieldName("phone_number") val phoneNumber: String?,
    @field:FieldName("link") val link: String?,
    @field:FieldName("avatar") val avatar: String?,
    @field:FieldName("filter_color") val filterColor: String?
)
