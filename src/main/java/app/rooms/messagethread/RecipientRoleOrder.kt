/*
 * Sort key that ranks recipients by role resource id for ascending order. Guardians and any
 * unrecognised role share the last rank.
 */
package app.rooms.messagethread

import com.branelor.rooms.message_thread.ui.models.RecipientUI
import com.branelor.southeastky.R

internal object RecipientRoleOrder : (RecipientUI) -> Int {
    override fun invoke(ui: RecipientUI): Int {
        // Staff first, then students, then everyone else
        return when (ui.role) {
            R.string.staff_type -> -1
            R.string.student_type -> 0
            else -> 1
        }
    }
}
