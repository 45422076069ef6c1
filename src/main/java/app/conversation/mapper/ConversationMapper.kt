package app.conversation.mapper

import app.conversation.ConversationPage
import com.branelor.rooms.message_thread.ui.models.ThreadUI

/**
 * Maps the conversations of the list to the thread a tap opens.
 */
class ConversationMapper {

    /**
     * Names are joined with ", ": ["A", "B"] gives "A, B", and an empty list gives "".
     */
    fun toThreadUi(item: ConversationPage): ThreadUI =
        ThreadUI(id = item.threadId, participants = item.participants, wards = item.names.joinToString())
}
