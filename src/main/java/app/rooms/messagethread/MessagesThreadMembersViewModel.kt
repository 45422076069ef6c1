/*
 * Holds the sorted member list for a message thread screen. setThreadId launches a coroutine that
 * collects the thread's participants from the repository. ThreadMembersCollector writes them into
 * mutableRecipients, which the screen observes as recipients.
 */
package app.rooms.messagethread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.handlers.BaseViewModel
import app.client.WardRepository
import app.chat.messagethread.MessagesThreadRepository
import com.branelor.rooms.message_thread.ui.models.RecipientUI

class MessagesThreadMembersViewModel(
    roomsInfoRepository: WardRepository,
    internal val messagesThreadRepository: MessagesThreadRepository,
    internal val mapper: MessageThreadMapper,
) : BaseViewModel() {

    /**
     * This is a one-time snapshot taken at construction, so later changes to details are not seen
     * here.
     */
    val currentUser = roomsInfoRepository.details.value

    internal val mutableRecipients = MutableLiveData<List<RecipientUI>>(listOf())

    val recipients: LiveData<List<RecipientUI>> = mutableRecipients

    fun setThreadId(chatThreadId: String) {
        viewModelScope.launch { SetThreadIdSuspendFunction(this@MessagesThreadMembersViewModel, chatThreadId)() }
    }
}
