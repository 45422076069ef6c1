/*
 * Screen state for one graded assessment, exposed as LiveData for the view. loadAssessment
 * collects the repository's result flow in viewModelScope and passes each emitted resource to a
 * new LoadAssessmentContinuation. That continuation writes into the public mutable fields here:
 * items, loading, error message and dialog events. Back navigation is funnelled into a single
 * navigation stream of one-shot events.
 */
package graded.assessment.view

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import assessments2.AssessmentsProvider
import app.handlers.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.di3.Event
import results.ui.AssessmentUi
import results.ui.QuestionResultUi

class GradedAssessmentViewModel(
    val application: Application,
    val repository: AssessmentsProvider,
    val uiMapper: GradedItemMapper
) : BaseViewModel() {

    val backNavigation = MutableLiveData<AssessmentUi.BackNavigation>()

    /**
     * Each value posted to backNavigation is replaced by a fresh Event(Any()). Observers of
     * navigation therefore learn only that navigation was requested, not the BackNavigation value
     * itself.
     */
    val mutableNavigation = MediatorLiveData<Event<Any>>().apply {
        addSource(backNavigation) { value = Event(Any()) }
    }
    val navigation: LiveData<Event<Any>> = mutableNavigation

    val mutableDialogEvents = MutableLiveData<Event<Any>>()

    val mutableErrorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = mutableErrorMessage

    val mutableLoading = MutableLiveData(false)
    @JvmField
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Items are held in a StateFlow that starts empty and are adapted to LiveData for data
     * binding. asLiveData only collects while that LiveData has active observers.
     */
    val mutableItems = MutableStateFlow<List<QuestionResultUi>>(emptyList())
    val items: LiveData<List<QuestionResultUi>> = mutableItems.asLiveData()

    fun setResultLoading(value: Boolean) {
        mutableLoading.value = value
    }

    /**
     * Each call starts a new collection in viewModelScope. Calling it twice leaves two collectors
     * writing into the same fields, and they run until the ViewModel is cleared.
     */
    fun loadAssessment(assessmentId: String) {
        repository.getResults(assessmentId)
            .onEach { LoadAssessmentContinuation(this@GradedAssessmentViewModel)(it) }
            .launchIn(viewModelScope)
    }
}
