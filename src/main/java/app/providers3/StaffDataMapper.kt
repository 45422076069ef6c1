/*
 * Turns directory contacts into staff rows for the UI.
 */
package app.providers3

import app.directory.DirectoryContact
import com.branelor.media.staff.ui.model.StaffMemberUI
import javax.inject.Inject

class StaffDataMapper @Inject constructor() {

    /**
     * Gives one StaffMemberUI per contact, in the same order. Some fields change name on the way,
     * for example firstName becomes first and profileLink becomes link. An empty list stays empty.
     */
    fun mapStaffListToUi(contacts: List<DirectoryContact>): List<StaffMemberUI> =
        contacts.map { contact ->
            StaffMemberUI(
                id = contact.id,
                avatar = contact.avatar,
                first = contact.firstName,
                last = contact.lastName,
                fullName = contact.fullName,
                email = contact.email,
                phoneNumber = contact.phoneNumber,
                link = contact.profileLink,
                title = contact.title,
                department = contact.department,
                filterColor = contact.filterColor
            )
        }
}
