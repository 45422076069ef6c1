/*
 * Removes a message flag over the current thread's socket. It uses the same channel identifier as
 * FlagMessageCoroutine, but the payload is an UnflagMessage holding the thread id and the flag id,
 * not a message id.
 */
package app.chat.messagethread

import app.cable.FlagMessageIdentifier
import app.cable.MessageCommand
import app.cable.UnflagMessage
import app.di3.Resource
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class UnflagMessageCoroutine(
    private val repository: MessagesThreadRepository,
    private val messageFlagId: String,
) {
    suspend operator fun invoke(emitter: FlowCollector<Resource<String>>) {
        run {
            // With no socket for currentChatThreadId, the ?: branch emits an error naming that id
            // and returns early, so no success is emitted.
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
                            UnflagMessage(
                                threadId = repository.currentChatThreadId,
                                messageFlagID = messageFlagId
                            )
                        )
                    )
                )
            ) ?: return emitter.emit(Resource.ResourceError(null,
                "Error: there's not an active socket with the specified chatThreadId ${repository.currentChatThreadId}"
            ))
        }
        // An empty string as success only signals that the command was handed to send.
        emitter.emit(Resource.ResourceSuccess(""))
    }
}
