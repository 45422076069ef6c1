/*
 * Flags a message by sending a JSON command over the socket mapped to the repository's current
 * chat thread, then reports the outcome. The identifier and the data are each serialized to JSON
 * strings first, then nested inside the serialized MessageCommand, so they arrive as escaped
 * strings.
 */
package app.chat.messagethread

import app.cable.FlagMessage
import app.cable.FlagMessageIdentifier
import app.cable.MessageCommand
import app.di3.Resource
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class FlagMessageCoroutine(
    private val repository: MessagesThreadRepository,
    private val messageId: String,
    private val reason: String,
    private val reasonType: String,
) {
    suspend operator fun invoke(emitter: FlowCollector<Resource<String>>) {
        run {
            // If no socket is stored for currentChatThreadId, the ?: branch emits an error and
            // returns from invoke, so the success below is skipped.
            repository.sockets[repository.currentChatThreadId]?.send(
                Gson().toJson(
                    MessageCommand(
                        identifier = Gson().toJson(
                            FlagMessageIdentifier(
                                channel = "MessagesUpdatesChannel",
                                chatThreadId = repository.currentChatThreadId
                            )
                        ),
                        data = Gson().toJson(
                            FlagMessage(
                                threadId = repository.currentChatThreadId,
                                chatThreadMessageId = messageId,
                                reason = reason,
                                reasonType = reasonType
                            )
                        )
                    )
                )
            ) ?: return emitter.emit(Resource.ResourceError(null,
                "Error: there's not an active socket with the specified chatThreadId ${repository.currentChatThreadId}"
            ))
        }
        // Success carries an empty string and only means send was called; no reply is awaited
        // here.
        emitter.emit(Resource.ResourceSuccess(""))
    }
}
