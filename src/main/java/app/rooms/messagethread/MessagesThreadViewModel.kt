/*
 * Holds the state of one message thread screen and turns user input into repository calls and
 * one-off UI events. Calling selectThread drives the paged messages and joins that thread's live
 * channel. Recipients come from a paging-source flow started in init and are mirrored to
 * recipientsLive. Actions from the UI become UiEvent values on the actions flow. Flagging,
 * resending, sending and attachment changes each start their own coroutine in viewModelScope.
 * Images and documents are kept in separate lists with the same cap, and onCleared stops the
 * socket.
 */
package app.rooms.messagethread

import app.auth3.AuthServiceUser
import app.auth4.AuthRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.attachment.ui.AttachmentUI
import app.chat.messagethread.ChatAttachmentsPagingSource
import app.chat.messagethread.FlagMessageCoroutine
import app.chat.messagethread.UnflagMessageCoroutine
import participants.FlagMessageForm
import kotlinx.coroutines.flow.flow
import app.chat.messagethread.MessagesThreadRepository
import app.chat.thread.MessageThreadSource
import app.client.WardRepository
import app.di3.EncryptedPreferences
import app.di3.Event
import app.di3.Resource
import app.handlers.BaseViewModel
import attachments2.AttachmentsRepository
import chat.ParticipantList
import classes.repository.ClassesRepository
import com.branelor.rooms.message_thread.ui.models.MessageUI
import com.branelor.rooms.message_thread.ui.models.RecipientUI
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import di.singletons.DispatchersProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MessagesThreadViewModel(
    roomsInfoRepository: WardRepository,
    val messagesRepository: MessagesThreadRepository,
    val classRepository: ClassesRepository,
    private val attachmentsRepository: AttachmentsRepository,
    val mapper: MessageThreadMapper,
    private val dataSource: MessageThreadSource,
    private val sharedPreferences: EncryptedPreferences,
    private val dispatchersProvider: DispatchersProvider,
    private val authRepository: AuthRepository,
) : BaseViewModel() {
    /**
     * Read once when the view model is built, so later changes to the repository's details are not
     * seen here. The userId and personId used below come from this snapshot.
     */
    val currentRoom = roomsInfoRepository.details.value

    /**
     * Input from the UI. handleAction maps each subclass to exactly one UiEvent, except
     * ShowDownloadAction with a null message, which emits nothing.
     */
    sealed class Action {
        class ReplyMessage(val message: MessageUI) : Action()
        class OpenAttachment(val id: String) : Action()
        class OpenRecipient(val id: String) : Action()
        class ShowDownloadAction(val message: MessageUI?) : Action()
        class DeleteMessage(val message: MessageUI) : Action()
        class ForwardMessage(val message: MessageUI) : Action()

        object Dismiss : Action()
    }

    /**
     * isNewThread is true for every state except ExistingThread, and contentVisible is false only
     * in SearchingRecipients. For example, CreatingThread gives true for both.
     */
    enum class ThreadState {
        NewThread, CreatingThread, ExistingThread, SearchingRecipients,
    }

    enum class CreateResult {
        Reset, Success, Error,
    }

    val isLoading = MutableStateFlow(false)
    val unreadCount = MutableStateFlow(Event(0))
    /**
     * The flow is collected on Dispatchers.IO while the LiveData has active observers.
     */
    val unreadCountLive = unreadCount.asLiveData(Dispatchers.IO)

    val selectedThread = MutableLiveData<ThreadUI>()
    val threadState = MutableLiveData(ThreadState.NewThread)
    val threadStateLive: LiveData<ThreadState> = threadState
    val isNewThread = threadStateLive.map { it != ThreadState.ExistingThread }
    val searchQuery = MutableLiveData("")
    val searchQueryLive: LiveData<String> = searchQuery

    val navigateBackEvent = MutableLiveData<Any>()
    val contentVisible: LiveData<Boolean> = threadStateLive.map { it != ThreadState.SearchingRecipients }

    private val events = MutableLiveData<Any>()
    val eventsLive: LiveData<Any> = events

    val messageSelection: LiveData<Event<MessageUI>> = MutableLiveData()

    /**
     * Each new selectedThread value builds a fresh listing for that thread id, and switchMap moves
     * observers to its pagedList, dropping the previous thread's list. Nothing is emitted before a
     * thread is selected.
     */
    val messages = selectedThread.map {
        dataSource.getThreadMessages(it.id, viewModelScope)
    }.switchMap { listing ->
        listing.pagedList
    }

    val resentMessageId = MutableLiveData<String>()
    val resentMessageIdLive: LiveData<String> = resentMessageId
    val draftText = MutableLiveData("")
    val recipients = MutableLiveData<List<RecipientUI>>()
    /**
     * Forwards each value of recipients unchanged; recipientsLive exposes it.
     */
    val recipientsMediator = MediatorLiveData<List<RecipientUI>>()
    val attachmentList = MutableLiveData<List<AttachmentUI>>()
    val isExpanded = MutableLiveData(false)
    val isExpandedLive: LiveData<Boolean> = isExpanded
    val createThreadResult = MutableLiveData<CreateResult>()
    val createThreadResultLive: LiveData<CreateResult> = createThreadResult
    val isSearchVisible = MutableLiveData<Boolean>()
    val isSheetVisible = MutableLiveData<Boolean>()
    val isSheetVisibleLive: LiveData<Boolean> = isSheetVisible
    val actionChannel = MutableSharedFlow<UiEvent>()
    val actions: SharedFlow<UiEvent> = actionChannel.asSharedFlow()
    val uploadState = MutableLiveData<Resource<Unit>>()
    val uploadResult = MutableLiveData<CreateResult>()
    val uploadResultLive: LiveData<CreateResult> = uploadResult

    init {
        recipientsMediator.addSource(recipients) {
            recipientsMediator.value = it
        }
        // Runs for the view model's lifetime. Only success resources change recipients, so loading
        // or error values leave the last list in place.
        viewModelScope.launch {
            val chatsPS = ChatAttachmentsPagingSource(messagesRepository)
            chatsPS.flow.collect { resource ->
                if (resource is Resource.ResourceSuccess){
                    val data= resource.data as ParticipantList
                    // The current user is not offered as a recipient
                    val users = data.participants.filter { item -> item.id != currentRoom.personId }
                    // For example, participants A, B and C with currentRoom.personId B give
                    // recipients A and C.
                    recipients.value = users.map { user -> mapper.toRecipientUi(user) }
                }
            }
        }
    }

    val recipientsLive: LiveData<List<RecipientUI>> = recipientsMediator

    /**
     * Kept apart from recipients and recipientsLive; setDeletedRecipient narrows it by id.
     */
    val recipientsReadOnly = MutableStateFlow<List<RecipientUI>>(emptyList())
    val recipientsFlow: StateFlow<List<RecipientUI>> = recipientsReadOnly

    val attachments = MutableLiveData<List<AttachmentUI>>()
    val attachmentsLive: LiveData<List<AttachmentUI>> = attachments

    val selectedAttachments = MutableLiveData<List<AttachmentUI>>()
    val selectedAttachmentsLive: LiveData<List<AttachmentUI>> = selectedAttachments

    /**
     * The socket is stopped using the current search query, or an empty string when the query has
     * no value.
     */
    override fun onCleared() {
        messagesRepository.stopSocket(searchQuery.value ?: "")
    }

    sealed class UiEvent {
        class MessageDetails(val message: MessageUI) : UiEvent()
        class ResendEvent(val message: MessageUI) : UiEvent()
        object CloseEvent : UiEvent()
        class MessageIdEvent(val messageId: String) : UiEvent()
        class MessageIdPairEvent(val messageId: String, val secondId: String?) : UiEvent()
        class MessageOptions(val message: MessageUI) : UiEvent()
    }

    /**
     * True for every value except the exact string RESOLUTION_TYPE_RESOLVED.
     */
    fun isUnresolved(resolution: String) = resolution != "RESOLUTION_TYPE_RESOLVED"

    // A message's content stays shown unless moderation removed it
    fun isContentVisible(resolution: String?) = resolution != "RESOLUTION_TYPE_REMOVED"

    // Flag marks are shown where flagged messages are handled
    fun isModerator(): Boolean = isFlaggedMessagesActive()

    /**
     * Leaves both isNewThread and contentVisible true. selectThread does not change threadState.
     */
    fun startCreatingThread() {
        threadState.value = ThreadState.CreatingThread
    }

    /**
     * Setting selectedThread first makes messages rebuild its listing. The channel is then joined
     * with the thread id and the room snapshot's userId.
     */
    fun selectThread(thread: ThreadUI) {
        selectedThread.value = thread
        messagesRepository.listenToChatThreadChannel(thread.id, currentRoom.userId)
    }

    /**
     * Only a message with status 2 is removed from the local store; any other status does nothing.
     * The UI model goes through this mapper to a chat message, then through the repository's
     * mapper to the stored model.
     */
    fun deleteMessage(message: MessageUI) {
        viewModelScope.launch {
            if (message.status == 2)
                messagesRepository.dao.deleteItem(
                    messagesRepository.mapper.toMessageModel(mapper.toChatMessage(message))
                )
        }
    }

    /**
     * Each action emits one UiEvent from its own coroutine. actionChannel has no replay and no
     * buffer, so an event emitted while nothing collects actions is dropped. When collectors are
     * active, emit waits for them.
     */
    fun handleAction(action: Action) {
        when (action) {
            is Action.OpenAttachment -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // OpenAttachment and DeleteMessage both become MessageIdEvent, so the
                    // collector receives only the id and not which action produced it.
                    actionChannel.emit(UiEvent.MessageIdEvent(action.id))
                }
            }

            is Action.OpenRecipient -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // The second id is the selected thread's id, or null when no thread has been
                    // selected.
                    actionChannel.emit(UiEvent.MessageIdPairEvent(action.id, selectedThread.value?.id))
                }
            }

            is Action.ReplyMessage -> {
                viewModelScope.launch {
                    actionChannel.emit(UiEvent.ResendEvent(action.message))
                }
            }

            is Action.ForwardMessage -> {
                viewModelScope.launch {
                    actionChannel.emit(UiEvent.MessageOptions(action.message))
                }
            }

            is Action.Dismiss -> {
                viewModelScope.launch {
                    actionChannel.emit(UiEvent.CloseEvent)
                }
            }

            is Action.ShowDownloadAction -> {
                viewModelScope.launch {
                    action.message?.let { actionChannel.emit(UiEvent.MessageDetails(it)) }
                }
            }

            is Action.DeleteMessage -> {
                viewModelScope.launch {
                    actionChannel.emit(UiEvent.MessageIdEvent(action.message.id))
                }
            }
        }

    }

    /**
     * When collected, the flow runs FlagMessageCoroutine with its own collector. Every value that
     * coroutine emits is handed to SubmitReportLambda together with this view model.
     */
    fun flagMessage(form: FlagMessageForm, reason: String) {
        viewModelScope.launch {
            flow { FlagMessageCoroutine(messagesRepository, form.id, reason, form.reasonType)(this) }
                .collect { SubmitReportLambda(it, this@MessagesThreadViewModel)() }
        }
    }

    /**
     * Same pattern as flagMessage: UnflagMessageCoroutine emits into the flow, and
     * UnflagMessageLambda handles each emitted value.
     */
    fun unflagMessage(messageFlagId: String) {
        viewModelScope.launch {
            flow { UnflagMessageCoroutine(messagesRepository, messageFlagId)(this) }
                .collect { UnflagMessageLambda(it, this@MessagesThreadViewModel)() }
        }
    }

    /**
     * Read on every call, so a change to the stored flag is seen at once. An unset key counts as
     * false.
     */
    fun isFlaggedMessagesActive(): Boolean =
        sharedPreferences.prefs.getBoolean("is_flagged_messages_active", false)


    /**
     * The copy keeps the id and changes only status, to 1, before it is stored. resentMessageId is
     * set only after insertMessage returns.
     */
    fun resendMessage(message: MessageUI) {
        viewModelScope.launch {
            val queuedMessage = message.copy(status = 1)
            messagesRepository.insertMessage(mapper.toChatMessage(queuedMessage))
            resentMessageId.value = message.id
        }
    }

    fun sendTextMessage(text: String) {
        viewModelScope.launch { SendSocketMessageLambda(this@MessagesThreadViewModel, text)() }
    }

    // No thread exists yet with these recipients: it is created with the message
    fun sendTextMessageDebounce(text: String) {
        viewModelScope.launch { CreateAndSendChatThreadCoroutine(this@MessagesThreadViewModel, text).invoke() }
    }

    fun attachmentAdded(attachment: com.branelor.attachments.provider.domain.Attachment) {
        // Mapped before the coroutine starts; its category decides which list it joins.
        val added = mapper.toAttachmentUi(attachment)
        viewModelScope.launch {
            // Visual items go to attachments and all others to selectedAttachments, each capped at
            // MAX_ATTACHMENTS. With 4 images a fifth is appended; with 5, the list stays as it is
            // and AddImageAttachmentCoroutine runs instead.
            if (added.category == app.attachment.ui.AttachmentCategory.VISUAL) {
                val images = attachments.value.orEmpty()
                if (images.size < MAX_ATTACHMENTS) attachments.value = images + added
                else AddImageAttachmentCoroutine(this@MessagesThreadViewModel).invoke()
            } else {
                val documents = selectedAttachments.value.orEmpty()
                if (documents.size < MAX_ATTACHMENTS) selectedAttachments.value = documents + added
                else AddDocumentAttachmentCoroutine(this@MessagesThreadViewModel).invoke()
            }
        }
    }

    /**
     * Deletes this one attachment id with the "chat_threads" argument and passes each result to
     * RemoveDocumentAttachmentLambda. Neither attachment list is edited here.
     */
    fun removeAttachmentsCoroutine(attachment: AttachmentUI) {
        viewModelScope.launch {
            attachmentsRepository.deleteAttachment("chat_threads", listOf(attachment.id))
                .collect { RemoveDocumentAttachmentLambda(it)() }
        }
    }

    /**
     * Same deletion as removeAttachmentsCoroutine, but the results go to
     * RemoveImageAttachmentLambda instead.
     */
    fun removeImageAttachmentCoroutine(attachment: AttachmentUI) {
        viewModelScope.launch {
            attachmentsRepository.deleteAttachment("chat_threads", listOf(attachment.id))
                .collect { RemoveImageAttachmentLambda(it)() }
        }
    }

    companion object {
        // The most images, and the most documents, one message carries
        const val MAX_ATTACHMENTS = 5
    }

    /** Drops a recipient whose chip was closed from the new thread's recipients. */
    fun setDeletedRecipient(id: String) {
        // For example, [A, B] with id B leaves [A]. An unknown id leaves the list unchanged, and
        // every entry with a matching id is removed.
        recipientsReadOnly.value = recipientsReadOnly.value.filterNot { it.id == id }
    }

    /** The signed-in user; their rooms role decides whom they may write to. */
    val sender: AuthServiceUser get() = authRepository.authFlow.value
}
