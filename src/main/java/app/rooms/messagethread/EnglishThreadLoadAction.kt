/*
 * Asks the repository to translate one message into English and forwards each result of the
 * returned flow to the view model's action channel. Every result becomes an event that pairs the
 * message id with the translated text, and execute returns only once the flow completes.
 */
package app.rooms.messagethread

import app.rooms.messagethread.MessagesThreadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class EnglishThreadLoadAction(
    private val viewModel: MessagesThreadViewModel,
    private val action: MessagesThreadViewModel.Action.OpenRecipient
) {
    suspend fun execute() {
        viewModel.messagesRepository
            .translateMessage(action.id, "en")
            .collect { messageResult ->
                withContext(Dispatchers.Main) {
                    // Emits on the main dispatcher. A result without data still sends a pair for
                    // the id, with an empty string as the text.
                    viewModel.actionChannel.emit(
                        MessagesThreadViewModel.UiEvent.MessageIdPairEvent(
                            action.id,
                            messageResult.data?.content ?: ""
                        )
                    )
                }
            }
    }
}
