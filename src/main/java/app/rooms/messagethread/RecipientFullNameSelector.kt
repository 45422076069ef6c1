/*
 * Sort key giving a recipient's full name, used as the tie-breaker after role.
 */
package app.rooms.messagethread

import com.branelor.rooms.message_thread.ui.models.RecipientUI

internal object RecipientFullNameSelector : (RecipientUI) -> String {
    override fun invoke(ui: RecipientUI): String {
        return ui.fullName
    }
}
