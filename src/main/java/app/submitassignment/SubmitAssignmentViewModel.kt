/*
 * Holds the state of a screen where a student submits an assignment and messages its teacher.
 * setAssignment loads the assignment into the assignment StateFlow through
 * AssignmentFlowCollector, and the draft, message text and attachment list feed updateHasChanges.
 * sendMessage finds the chat thread with the teacher, starts listening on it, inserts a message
 * tied to the assignment and then emits that message's delivery id on uploadEventsFlow. The thread
 * id it stores is what onCleared later uses to stop the socket, so no socket is stopped unless a
 * thread lookup succeeded.
 */
package app.submitassignment

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.attachment.ui.AttachmentCategory
import app.attachment.ui.AttachmentUI
import app.chat.messagethread.DeliveryIdGenerator
import app.chat.messagethread.MessagesThreadRepository
import app.client.WardRepository
import app.di3.Event
import app.di3.Resource
import app.submissions.AssignmentSubmissionUI
import app.assignments.sync.AssignmentConverter
import app.assignments.sync.AssignmentRepository
import app.auth4.AuthRepository
import attachments2.AttachmentsRepository
import app.extensions.orFalse
import app.handlers.BaseViewModel
import app.handlers.DateFormatter
import chat.Association
import chat.Message
import chat.ResourceType
import classes.repository.ClassesRepository
import com.branelor.app.submit_assignment.AssignmentUI
import com.branelor.app.submit_assignment.SubmissionUI
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import participant.ChatParticipant
import submitassignment.SubmitAssignmentGateway

class SubmitAssignmentViewModel(
    val application: Application,
    val authRepository: AuthRepository,
    val submitAssignmentRepository: SubmitAssignmentGateway,
    private val classesRepository: ClassesRepository,
    private val messageThreadRepository: MessagesThreadRepository,
    roomsInfoRepository: WardRepository,
    val mapper: SubmissionMapper,
    val attachmentsRepository: AttachmentsRepository,
    private val assignmentsRepository: AssignmentRepository

) : BaseViewModel() {

    /**
     * Read once when the view model is built, so later changes to the repository's details are not
     * seen by sendMessage.
     */
    private val roomInfo = roomsInfoRepository.details.value

    private val _hasChanges = MutableLiveData<Boolean>()
    val hasChangesLive: LiveData<Boolean> = _hasChanges

    @JvmField
    val showDialog = MutableLiveData<Boolean>()
    @JvmField
    val showDialogLive: LiveData<Boolean> = showDialog

    @JvmField
    val selectedIndex = MutableLiveData<Int>()
    val selectedIndexLive: LiveData<Int> = selectedIndex

    /**
     * With no replay and one buffer slot that drops the newest value, an event sent while one is
     * still pending is lost, and one sent with no collector is lost too.
     */
    val events = MutableSharedFlow<ViewEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val eventsFlow = events.asSharedFlow()

    @JvmField
    val assignment: MutableStateFlow<AssignmentUI> = MutableStateFlow(AssignmentUI())
    @JvmField
    val assignmentLive = assignment.asLiveData()

    val isSubmitting = MutableLiveData<Boolean>()
    val isSubmittingLive: LiveData<Boolean> = isSubmitting

    val title = MutableStateFlow(application.getString(com.branelor.southeastky.R.string.submit_assignment))
    @JvmField
    val titleLive = title.asLiveData()

    /**
     * Starts as TurnIn; the LiveData type means callers cannot change it through this field.
     */
    @JvmField
    val submitMode: LiveData<SubmissionStatus> = MutableLiveData(SubmissionStatus.TurnIn)

    val navigation = MutableLiveData<SubmissionType>()
    val navigationLive: LiveData<SubmissionType> = navigation

    @JvmField
    val messageText = MutableLiveData<String>()


    @JvmField
    val messages = MutableStateFlow<List<AttachmentUI>>(emptyList())
    @JvmField
    val messagesLive = messages.asLiveData()

    /**
     * The saved state of the submission; updateHasChanges compares the current text and
     * attachments against it.
     */
    var draft = AssignmentSubmissionUI()

    private val _errorEvent = MutableLiveData<Event<Boolean>>()
    val errorEventLive: LiveData<Event<Boolean>> = _errorEvent

    private val _uploadEventsFlow = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val uploadEventsFlow = _uploadEventsFlow.asSharedFlow()

    override fun onCleared() {
        // An empty id means no chat thread was ever opened, so there is no socket to stop.
        val assignmentId = _assignmentId.value.takeIf { it.isNotEmpty() }
        assignmentId?.let {
            messageThreadRepository.stopSocket(it)
        }
    }

    @JvmField
    val roomInfoLive = authRepository.userFlow.asLiveData()

    /**
     * -1 means no tab has been chosen yet; toggleTab turns -1 into 1, 1 into 0 and 0 into 1.
     */
    private val _selectedTab = MutableLiveData<Int>(-1)
    val selectedTabLive: LiveData<Int> = _selectedTab

    /**
     * Set only by a successful thread lookup in sendMessage.
     */
    private val _assignmentId = MutableStateFlow("")

    private val _submissionLiveData = MutableLiveData<SubmissionUI>()

    /**
     * Builds a new list instead of changing the current one, so the StateFlow sees an unequal
     * value and its collectors are notified.
     */
    fun addMessage(message: AttachmentUI) {
        val list = messages.value.toMutableList()
        list.add(message)
        messages.value = list
    }

    /**
     * postValue lets this run from any thread. A null message text or attachment list counts as
     * empty, so with a blank draft and nothing typed the result is false.
     */
    fun updateHasChanges() {
        _hasChanges.postValue(
            draft.response != messageText.value.orEmpty()
                    || draft.attachments != messagesLive.value.orEmpty()
        )
    }

    /**
     * Does nothing while a submission is in progress or when the list is null or empty. Only DATA
     * items are removed from the "assignments" store, and the call runs in GlobalScope, so it
     * keeps going after this view model is cleared.
     */
    fun uploadAttachments() {
        if (!isSubmittingLive.value.orFalse())
            messagesLive.value?.takeIf {
                it.isNotEmpty()
            }?.run {
                val messagesToDelete = filter { it.category == AttachmentCategory.DATA }

                attachmentsRepository.deleteAttachment(
                    "assignments",
                    messagesToDelete.map { it.id }
                ).launchIn(GlobalScope)
            }
    }

    fun sendMessage(message: String) {
        viewModelScope.launch {
            val schoolYearId =
                classesRepository.selectedClassFlow.value.content.id

            val districtId = roomInfo.clientId

            // Empty when the assignment or its teacher is not loaded yet; the lookup is still made
            // with it.
            val teacherId = assignmentLive.value?.teacher?.userId.orEmpty()

            messageThreadRepository.findMessageThread(
                schoolYearId,
                districtId,
                listOf(teacherId)
            ).collect { response ->
                when (response) {
                    is Resource.ResourceSuccess -> {
                        // A success that carries no thread is shown as an error, the same as an
                        // error result.
                        response.data?.run {
                            // Storing the id here is what lets onCleared stop this thread's
                            // socket.
                            _assignmentId.value = id
                            messageThreadRepository.listenToChatThreadChannel(id, roomInfo.userId)
                            // The insert always follows the start of listening by at least one
                            // second.
                            delay(1000L)
                            // This temporary id is emitted after the insert, so collectors of
                            // uploadEventsFlow can match the sent message.
                            val tempDeliveryId = DeliveryIdGenerator.generate()
                            // The creation time is taken from the current moment in UTC.
                            val utcCalendar =
                                Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            messageThreadRepository.insertMessage(
                                Message(
                                    deliveryId = tempDeliveryId,
                                    chatThreadId = id,
                                    createdAt = DateFormatter.format(utcCalendar.time),
                                    createdBy = ChatParticipant(
                                        id = roomInfo.personId,
                                        userId = roomInfo.userId,
                                        firstName = roomInfo.firstName,
                                        lastName = roomInfo.lastName,
                                        avatarUrl = roomInfo.avatarUrl,
                                        email = roomInfo.email
                                    ),
                                    association = Association(
                                        id = assignment.value.id,
                                        type = ResourceType.RESOURCE_TYPE_ASSIGNMENT,
                                        title = message
                                    ),
                                    content = message,
                                    status = 1
                                )

                            )
                            // Lost if nothing is collecting uploadEventsFlow, because of its
                            // buffer settings.
                            _uploadEventsFlow.emit(tempDeliveryId)
                        } ?: kotlin.run {
                            showError()
                        }
                    }

                    is Resource.ResourceError -> {
                        // Any other state, such as loading, is ignored.
                        showError()
                    }

                    else -> {}
                }
            }
        }
    }

    fun setAssignment(assignmentId: String) {
        // Runs on the IO dispatcher, and each call starts another collection next to any earlier
        // ones.
        viewModelScope.launch(Dispatchers.IO) {
            AssignmentConverter(assignmentsRepository, assignmentId).flow
                .collect(AssignmentFlowCollector(this@SubmitAssignmentViewModel))
        }
    }

    /** The toolbar's up and the cancel button do what the back key does: they check for unsaved changes. */
    fun goBack() {
        // Only recomputes the flag; the screen reacts through hasChangesLive.
        updateHasChanges()
    }

    // The screens name these steps in their own words

    /** The files and links of the submission being edited. */
    val attachments get() = messages

    /**
     * Same as setAssignment.
     */
    fun loadAssignment(assignmentId: String) = setAssignment(assignmentId)

    /**
     * Same as setAssignment.
     */
    fun fetchAssignment(assignmentId: String) = setAssignment(assignmentId)

    /** Leaving the screen drops the files removed from the submission. */
    fun onNavigateBack() = uploadAttachments()

    /**
     * Same as onNavigateBack.
     */
    fun navigateBack() = uploadAttachments()

    /** Opens the history of the assignment's submission. */
    fun displaySubmissions() = submit(assignment.value.submission)

    /** Switches between the assignment's two tabs. */
    fun toggleTab() = selectTab(if (_selectedTab.value == 1) 0 else 1)

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun selectTab(tabIndex: Int) {
        _selectedTab.value = tabIndex
    }

    /**
     * The Event wrapper lets observers handle each error once; setValue means this must run on the
     * main thread, which holds for sendMessage's viewModelScope coroutine.
     */
    fun showError() {
        _errorEvent.value = Event(true)
    }

    /**
     * Values sent on the events flow.
     */
    sealed class ViewEvent {

        object Dismiss : ViewEvent()

        object Submit : ViewEvent()
    }

    /**
     * Stores the submission before navigating to its history, which also gets the assignment's due
     * date.
     */
    fun submit(submission: SubmissionUI) {
        _submissionLiveData.value = submission
        navigate(
            ViewSubmissionHistory(
                submission,
                assignment.value.dueDate
            )
        )
    }
}
