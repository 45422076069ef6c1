/*
 * Serializable directory contact whose equality and hash use only id, fullName, title, email,
 * phoneNumber, avatar and profileLink.
 */
package app.directory

import java.io.Serializable
import java.util.Objects

class DirectoryContact(
    val id: Long = 0,
    val avatar: String = "",
    var firstName: String = "",
    var lastName: String = "",
    val fullName: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val profileLink: String = "",
    val title: String = "",
    val department: String = "",
    val filterColor: String = ""
) : Serializable {

    /**
     * Contacts that differ only in firstName, lastName, department or filterColor compare equal.
     * Changing the mutable name fields therefore never changes the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so a subclass instance never equals a DirectoryContact.
        if (other == null || javaClass != other.javaClass) return false
        val newItem = other as DirectoryContact
        return this.id == newItem.id
                && this.fullName == newItem.fullName
                && this.title == newItem.title
                && this.email == newItem.email
                && this.phoneNumber == newItem.phoneNumber
                && this.avatar == newItem.avatar
                && this.profileLink == newItem.profileLink
    }

    override fun hashCode(): Int {
        return Objects.hash(id, fullName, title, email, phoneNumber, avatar, profileLink)
    }
}
