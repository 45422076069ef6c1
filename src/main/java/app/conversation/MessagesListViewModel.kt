/*
 * Drives the conversation list screen. On creation it exposes the selected class, starts listening
 * for incoming messages, loads stored messages if the user is logged in, and builds a paged list
 * of ConversationPage rows from the repository's page source. MessagesListPagination is the
 * boundary callback that fetches more once local pages run out, and its load and item states are
 * exposed as refreshState and resourceState. Opening a thread marks it read on the IO dispatcher
 * and navigates with the thread converted to ThreadUI.
 */
package app.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.classes.model.ClassModel
import app.client.WardRepository
import app.di3.EncryptedPreferences
import app.di3.Event
import app.di3.Resource
import app.conversation.ConversationPage
import app.conversation.ConversationPageMapper
import app.conversation.mapper.ConversationMapper
import app.messages.MessagesLoadFromDataBase
import app.messages.listenToIncomingMessagesFromService
import app.handlers.BaseViewModel
import app.messages.MessagesListRepository
import messages.MessagesListPagination
import classes.repository.ClassesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class MessagesListViewModel(
    roomsInfoRepository: WardRepository,
    private val repository: MessagesListRepository,
    val mapper: ConversationMapper,
    classesRepository: ClassesRepository,
    private val sharedPreferences: EncryptedPreferences
) : BaseViewModel() {

    val threadState: LiveData<Event<ClassModel>>
    val pagedThreads: LiveData<PagedList<ConversationPage>>

    val refreshState: LiveData<Resource<Any>>
    val resourceState: LiveData<Resource<Any>>

    init {
        val wardInfo = roomsInfoRepository.details.value
        val selectedClassRepository = classesRepository.selectedClassFlow

        val pagination = MessagesListPagination(repository, viewModelScope)

        // Only classes with a name are passed on
        threadState = selectedClassRepository
            .filter { event ->
                val model: ClassModel = event.peekContent()
                model.className.isNotEmpty()
            }
            .asLiveData()

        viewModelScope.launch(Dispatchers.IO) {
            repository.listenToIncomingMessagesFromService(this)
        }

        if (repository.preferences.isLoggedIn.value) {
            viewModelScope.launch(Dispatchers.IO) {
                MessagesLoadFromDataBase(repository)()
            }
        }

        // Pages hold 20 rows, with a prefetch of 20 and an initial load of 60, which is three
        // pages. Placeholders are on, which is why the adapter handles null items, and the maximum
        // size is unbounded, so pages are never dropped.
        pagedThreads = LivePagedListBuilder(
            repository.pageSource().mapByPage(ConversationPageMapper(this)),
            PagedList.Config.Builder()
                .setPageSize(20)
                .setPrefetchDistance(20)
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(60)
                .setMaxSize(Int.MAX_VALUE)
                .build()
        ).setInitialLoadKey(null).setBoundaryCallback(pagination).build()

        refreshState = pagination.loadState
        resourceState = pagination.items
    }

    override fun onCleared() {
        // Releases the socket provider when the view model is cleared; viewModelScope jobs, such
        // as the message listener, are cancelled by the framework.
        repository.socketProvider.release()
    }

    fun openThread(item: ConversationPage) {
        setChatThreadAsRead(threadId = item.threadId)
        val thread = mapper.toThreadUi(item)
        navigateTo(
            ActionMessagesFragmentToMessagesThreadFragment(thread)
        )
    }

    fun setChatThreadAsRead(threadId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setChatThreadAsRead(threadId)
        }
    }
}
