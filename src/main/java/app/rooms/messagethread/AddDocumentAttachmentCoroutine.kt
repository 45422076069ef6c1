/*
 * Emits the chat_max_documents string resource, wrapped in an Event, on the view model's
 * unreadCount.
 */
package app.rooms.messagethread

import app.di3.Event
import com.branelor.southeastky.R

class AddDocumentAttachmentCoroutine(
    private val viewModel: MessagesThreadViewModel
) {

    suspend fun invoke() {
        viewModel.unreadCount.emit(Event(R.string.chat_max_documents))
    }
}
