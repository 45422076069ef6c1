/*
 * Carries one staff member's display fields as a Serializable value. Equality and hashing use only
 * id, fullName, title, email, phoneNumber, avatar and link, so instances that differ only in
 * first, last, department or filterColor compare equal.
 */
package com.branelor.media.staff.ui.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Objects

@Keep
class StaffMemberUI(
    val id: Long = 0L,
    val avatar: String = "",
    var first: String = "",
    var last: String = "",
    val fullName: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val link: String = "",
    val title: String = "",
    val department: String = "",
    val filterColor: String = ""
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // StaffMemberUI.
        if (other == null || StaffMemberUI::class.java != other::class.java) return false
        val that = other as StaffMemberUI
        return id == that.id && fullName == that.fullName && title == that.title && email == that.email &&
            phoneNumber == that.phoneNumber && avatar == that.avatar && link == that.link
    }

    override fun hashCode(): Int = Objects.hash(id, fullName, title, email, phoneNumber, avatar, link)
}
