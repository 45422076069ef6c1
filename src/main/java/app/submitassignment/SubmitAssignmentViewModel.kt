package app.submitassignment

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.orFalse
import androidx.lifecycle.viewModelScope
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
import base.BaseViewModel
import base.date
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
import participants.ChatParticipant
import submitassignment.SubmitAssignmentGateway

class SubmitAssignmentViewModel(
    private val application: Application,
    private val authRepository: AuthRepository,
    private val submitAssignmentRepository: SubmitAssignmentGateway,
    private val classesRepository: ClassesRepository,
    private val messageThreadRepository: MessagesThreadRepository,
    roomsInfoRepository: WardRepository,
    private val mapper: SubmissionMapper,
    private val attachmentsRepository: AttachmentsRepository,
    private val assignmentsRepository: AssignmentRepository

) : BaseViewModel() {

    private val roomInfo = roomsInfoRepository.detailsFlow.value

    private val _hasChanges = MutableLiveData<Boolean>()
    val hasChangesLive: LiveData<Boolean> = _hasChanges

    private val _showDialog = MutableLiveData<Boolean>()
    val showDialogLive: LiveData<Boolean> = _showDialog

    private val _selectedIndex = MutableLiveData<Int>()
    val selectedIndexLive: LiveData<Int> = _selectedIndex

    private val _events = MutableSharedFlow<ViewEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val eventsFlow = _events.asSharedFlow()

    private val _assignmentFlow: MutableStateFlow<AssignmentUI> = MutableStateFlow(AssignmentUI())
    private val assignmentLive = _assignmentFlow.asLiveData()

    private val _isSubmittingLive = MutableLiveData<Boolean>()
    val isSubmittingLive: LiveData<Boolean> = _isSubmittingLive

    private val _titleFlow = MutableStateFlow(application.getString(com.branelor.southeastky.R.string.submit_assignment))
    private val titleLive = _titleFlow.asLiveData()

    val submitMode: LiveData<SubmissionStatus> = MutableLiveData(SubmissionStatus.TurnIn)

    private val _navigation = MutableLiveData<SubmitAssignmentNavigation>()
    private val navigationLive: LiveData<SubmitAssignmentNavigation> = _navigation

    private val _messageText = MutableLiveData<String>()


    private val _messagesFlow = MutableStateFlow<List<AttachmentUI>>(emptyList())
    private val messagesLive = _messagesFlow.asLiveData()

    private var userEditedAssignment = AssignmentSubmissionUI()

    private val _successEvent = MutableLiveData<Event<Boolean>>()
    private val successEventLive: LiveData<Event<Boolean>> = _successEvent

    private val _uploadEventsFlow = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    private val uploadEventsFlow = _uploadEventsFlow.asSharedFlow()

    override fun onCleared() {
        val assignmentId = _assignmentId.value.takeIf { it.isNotEmpty() }
        assignmentId?.let {
            messageThreadRepository.stopSocket(it)
        }
    }

    private val roomInfoLive = authRepository.userFlow.asLiveData()

    private val _selectedTab = MutableLiveData<Int>(-1)
    val selectedTabLive: LiveData<Int> = _selectedTab

    private val _assignmentId = MutableStateFlow("")

    private val _submissionLiveData = MutableLiveData<SubmissionUI>()

    fun addMessage(message: AttachmentUI) {
        val list = _messagesFlow.value.toMutableList()
        list.add(message)
        _messagesFlow.value = list
    }

    fun updateHasChanges() {
        _hasChanges.postValue(
            userEditedAssignment.response != _messageText.value.orEmpty()
                    || userEditedAssignment.attachments != messagesLive.value.orEmpty()
        )
    }

    fun uploadAttachments() {
        if (!isSubmittingLive.value.orFalse())
            messagesLive.value?.takeIf {
                it.isNotEmpty()
            }?.run {
                val messagesToDelete = filter { it.category == 2 }

                attachmentsRepository.deleteAttachment(
                    "assignments",
                    messagesToDelete.map { it.id }
                ).launchIn(GlobalScope)
            }
    }

    fun sendMessage(message: String) {
        viewModelScope.launch {
            val schoolYearId =
                classesRepository.selectedClassFlow.value.data.id

            val districtId = roomInfo.clientId

            val teacherId = assignmentLive.value?.teacher?.userId.orEmpty()

            messageThreadRepository.findMessageThread(
                schoolYearId,
                districtId,
                listOf(teacherId)
            ).collect { response ->
                when (response) {
                    is Resource.ResourceSuccess -> {
                        response.data?.run {
                            _assignmentId.value = id
                            messageThreadRepository.listenToChatThreadChannel(id, roomInfo.userId)
                            delay(1000L)
                            val tempDeliveryId = DeliveryIdGenerator.generate()
                            val utcCalendar =
                                Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            messageThreadRepository.insertMessage(
                                Message(
                                    deliveryId = tempDeliveryId,
                                    chatThreadId = id,
                                    createdAt = utcCalendar.time.date(),
                                    createdBy = ChatParticipant(
                                        personId = roomInfo.personId,
                                        userId = roomInfo.userId,
                                        firstName = roomInfo.firstName,
                                        lastName = roomInfo.lastName,
                                        avatar = roomInfo.avatarUrl,
                                        email = roomInfo.email
                                    ),
                                    association = Association(
                                        id = _assignmentFlow.value.id,
                                        type = ResourceType.RESOURCE_TYPE_ASSIGNMENT,
                                        text = message
                                    ),
                                    text = message,
                                    status = 1
                                )

                            )
                            _uploadEventsFlow.emit(tempDeliveryId)
                        } ?: kotlin.run {
                            showSuccess()
                        }
                    }

                    is Resource.ResourceError -> {
                        showSuccess()
                    }

                    else -> {}
                }
            }
        }
    }

    fun setAssignment(assignmentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            AssignmentConverter(assignmentsRepository, assignmentId).flow
                .collect(AssignmentFlowCollector(this@SubmitAssignmentViewModel))
        }
    }

    fun selectTab(tabIndex: Int) {
        _selectedTab.value = tabIndex
    }

    fun showSuccess() {
        _successEvent.value = Event(true)
    }

    sealed class ViewEvent {

        object Dismiss : ViewEvent()

        object Submit : ViewEvent()
    }

    fun submit(submission: SubmissionUI) {
        _submissionLiveData.value = submission
        navigate(
            ViewSubmissionHistoryDirections(
                submission,
                _assignmentFlow.value.dueDate
            )
        )
    }
}
