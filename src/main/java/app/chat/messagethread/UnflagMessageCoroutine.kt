package app.chat.messagethread

import app.cable.FlagMessageIdentifier
import app.cable.MessageCommand
import app.cable.UnflagMessage
import app.di3.Resource
import com.branelor.chat.message_thread.provider.SocketNotFoundException
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UnflagMessageCoroutine(
    private val repository: MessagesThreadRepository,
    private val messageFlagId: String,
) {
    suspend operator fun invoke(emitter: FlowCollector<Resource<String>>) {
        repository.scope.launch {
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
            ) ?: throw SocketNotFoundException(
                "Error: there's not an active socket with the specified chatThreadId ${repository.currentChatThreadId}"
            )
        }
        emitter.emit(Resource.ResourceSuccess(""))
    }
}
