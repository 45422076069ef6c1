package app.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.classes.model.ClassModel
import app.client.WardRepository
import app.di3.EncryptedPreferences
import app.di3.Event
import app.di3.Resource
import app.conversation.ConversationPage
import app.conversation.ConversationPageMapper
import app.handlers.BaseViewModel
import app.messages.MessagesListRepository
import messages.MessagesListPagination
import classes.repository.ClassesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class MessagesListViewModel(
    roomsInfoRepository: WardRepository,
    private val repository: MessagesListRepository,
    private val mapper: ConversationPageMapper,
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
        threadState = selectedClassRepository.asStateFlow()
            .filter { event ->
                val model: ClassModel = event.value
                model.className.isNotEmpty()
            }
            .asLiveData()

        viewModelScope.launch(Dispatchers.IO) {
            repository.listenToIncomingMessages()
        }

        if (repository.preferences.isLoggedIn.value) {
            viewModelScope.launch(Dispatchers.IO) {
                repository.loadMessagesFromDataBase()
            }
        }

        pagedThreads = repository.pageSource()
            .map { mapper.toConversationPage(it) }
            .toLiveData(
                Config(
                    pageSize = 20,
                    prefetchDistance = 20,
                    enablePlaceholders = true,
                    initialLoadSizeHint = 60,
                    maxSize = Int.MAX_VALUE,
                ),
                initialLoadKey = null,
                boundaryCallback = pagination
            )

        refreshState = pagination.refreshState
        resourceState = pagination.resourceState
    }

    override fun onCleared() {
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
