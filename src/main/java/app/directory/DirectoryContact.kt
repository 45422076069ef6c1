package app.directory

import java.io.Serializable
import java.util.Objects

class DirectoryContact(
    val contactId: Long = 0,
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
        if (other == null || javaClass != other.javaClass) return false
        val newItem = other as DirectoryContact
        return this.contactId == newItem.contactId
                && this.fullName == newItem.fullName
                && this.title == newItem.title
                && this.email == newItem.email
                && this.phoneNumber == newItem.phoneNumber
                && this.avatar == newItem.avatar
                && this.link == newItem.link
    }

    override fun hashCode(): Int {
        return Objects.hash(contactId, fullName, title, email, phoneNumber, avatar, link)
    }
}
