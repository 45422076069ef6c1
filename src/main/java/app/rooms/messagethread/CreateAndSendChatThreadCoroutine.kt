/*
 * Creates a chat thread with the current recipients in the selected class, then selects it and
 * runs SendSocketMessageLambda with the title. invoke gathers recipient user IDs and the class ID,
 * then collects CreateChatThreadFlow into CreateThreadCollector. That collector handles each
 * Resource as it arrives. On success it clears isLoading, selects the mapped thread, pauses and
 * launches the send. On error it emits the thread-creation error banner on unreadCount.
 */
package app.rooms.messagethread

import androidx.lifecycle.viewModelScope
import app.chat.messagethread.CreateChatThreadFlow
import app.classes.model.ClassModel
import app.di3.Event
import app.di3.Resource
import chat.ChatThread
import com.branelor.southeastky.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CreateAndSendChatThreadCoroutine(
    private val viewModel: MessagesThreadViewModel,
    private val title: String
) {

    suspend fun invoke() {
        val userIds = viewModel.recipientsReadOnly.value.map { it.userId }
        val classId = (viewModel.classRepository.selectedClassFlow.value.peekContent()).id
        CreateChatThreadFlow(viewModel.messagesRepository, classId, userIds).flow.collect(
            CreateThreadCollector(title)
        )
    }

    inner class CreateThreadCollector(private val title: String) :
        FlowCollector<Resource<ChatThread>> {
        override suspend fun emit(result: Resource<ChatThread>) {
            handleResult(result)
        }

        private suspend fun handleResult(result: Resource<ChatThread>) {
            if (result is Resource.ResourceSuccess) {
                viewModel.isLoading.emit(false)
                viewModel.selectThread(viewModel.mapper.toThreadUi(result.data))
                delay(500)

                // The send is launched in viewModelScope instead of being awaited, so this
                // collector returns without waiting for the send to finish.
                viewModel.viewModelScope.launch {
                    SendSocketMessageLambda(viewModel, title)()
                }
            }

            if (result is Resource.ResourceError) {
                viewModel.unreadCount.emit(Event(R.string.error_create_thread_banner_content))
            }
        }
    }
}
