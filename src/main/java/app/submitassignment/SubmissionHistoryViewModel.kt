/*
 * Loads a submission's history and turns each entry into a row model with mapped attachments and a
 * readable creation time. setSubmission needs submissionId set first; it collects
 * SubmitAssignmentSource in viewModelScope and replaces submissionHistories on each success. The
 * history adapter reads submission and assignmentDueDate from here at bind time.
 */
package app.submitassignment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.handlers.BaseViewModel
import app.di3.Event
import app.handlers.DateFormatter
import app.handlers.NavigationAction
import app.submissions.MessageSubmissionHistoryUI
import app.submissions.SubmissionHistoryUI
import com.branelor.app.submit_assignment.AssignmentUI
import com.branelor.app.submit_assignment.SubmissionUI
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import submitassignment.SubmitAssignmentSource
import submitassignment.SubmitAssignmentGateway

class SubmissionHistoryViewModel(
    val submitAssignmentRepository: SubmitAssignmentGateway,
    val assignmentSubmissionMapper: SubmissionMapper
) : BaseViewModel() {

    init {
        // The holder is created but never kept
        MutableLiveData(AssignmentUI())
    }

    val submissionHistories: MediatorLiveData<List<SubmissionHistoryUI>> = MediatorLiveData()
    val submission: LiveData<SubmissionUI> = MutableLiveData()
    /**
     * Stays empty until the caller sets it; setSubmission passes whatever value is here to the
     * source.
     */
    var submissionId: String = ""
    val mutableDueDate = MutableLiveData<String>()
    val assignmentDueDate: LiveData<String> = mutableDueDate
    @JvmField
    val navigationEvent = MutableLiveData<Event<NavigationAction>>()

    /**
     * Collection runs until viewModelScope is cancelled, so later emissions keep replacing the
     * list. Error results get an empty handler and leave the list as it was.
     */
    fun setSubmission() {
        viewModelScope.launch {
            SubmitAssignmentSource(
                submitAssignmentRepository, submissionId
            ).flow.collect {
                it.whenResourceError { _, _ -> }
                it.whenResourceSuccess { submissionHistoryPreview ->
                    val histories = submissionHistoryPreview.submissionHistories
                    histories.run {
                        // Assigning value must happen on the main thread, which viewModelScope's
                        // default dispatcher provides; the whole list is replaced, not merged.
                        submissionHistories.value =
                            map {
                                // The last field joins the formatted date and the formatted time
                                // of createdAt with the word at between them.
                                SubmissionHistoryUI(
                                    it.id,
                                    it.historyType,
                                    MessageSubmissionHistoryUI(
                                        it.message.action,
                                        assignmentSubmissionMapper.mapAttachments(it.message.attachments),
                                        it.message.author,
                                        it.message.content,
                                        it.message.feedback,
                                        it.message.status
                                    ),
                                    DateFormatter.formatDate(it.createdAt, true) +
											" at " +
											DateFormatter.formatTime(
												it.createdAt
											)
                                )
                            }
                    }
                }
            }
        }
    }
}
