/*
 * Looks up an existing chat thread for the given user IDs in the selected class and current room,
 * and passes the outcome to the view model. invoke collects findMessageThread into
 * FindChatThreadCollector, which handles each Resource as it arrives. A success that carries a
 * thread selects its UI mapping. A success with a null thread, or any error other than code 5,
 * emits the thread-creation error banner on unreadCount.
 */
package app.rooms.messagethread

import app.classes.model.ClassModel
import app.di3.Event
import app.di3.Resource
import chat.ChatThread
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import com.branelor.southeastky.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FindChatThreadCoroutine(
    private val viewModel: MessagesThreadViewModel,
    private val userIds: List<String>
) {

    suspend fun invoke(scope: CoroutineScope) {
        val classId = (viewModel.classRepository.selectedClassFlow.value.peekContent()).id
        viewModel.messagesRepository.findMessageThread(
            classId,
            viewModel.currentRoom.clientId,
            userIds
        ).collect(FindChatThreadCollector(scope))
    }

    inner class FindChatThreadCollector(private val uiScope: CoroutineScope) :
        FlowCollector<Resource<ChatThread>> {
        override suspend fun emit(result: Resource<ChatThread>) {
            handleResult(result)
        }

        private suspend fun handleResult(result: Resource<ChatThread>) {

            if (result is Resource.ResourceSuccess) {
                val chatThread = result.data

                if (chatThread != null) {
                    viewModel.selectThread(viewModel.mapper.toThreadUi(chatThread))
                } else {
                    viewModel.unreadCount.emit(Event(R.string.error_create_thread_banner_content))
                }
            }

            if (result is Resource.ResourceError) {
                // Error code 5 does not show the banner. Instead it sets isLoading to true and
                // selects an empty ThreadUI with an empty string and no entries.
                if(result.code == 5){
                    viewModel.isLoading.emit(true)
                    viewModel.selectThread(ThreadUI("", emptyList()))
                } else {
                    viewModel.unreadCount.emit(Event(R.string.error_create_thread_banner_content))
                }
            }
        }
    }
}
