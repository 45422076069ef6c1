package graded.assessment.view

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import assessments2.AssessmentsProvider
import app.handlers.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import resource.Event
import results.ui.QuestionResultUi

class GradedAssessmentViewModel(
    val application: Application,
    val repository: AssessmentsProvider,
    val uiMapper: GradedItemMapper
) : BaseViewModel() {

    val mutableNavigation = MutableLiveData<Event<Any>>()
    val navigation: LiveData<Event<Any>> = mutableNavigation

    val mutableDialogEvents = MutableLiveData<Event<Any>>()

    val mutableErrorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = mutableErrorMessage

    val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    val mutableItems = MutableStateFlow<List<QuestionResultUi>>(emptyList())
    val items: LiveData<List<QuestionResultUi>> = mutableItems.asLiveData()
}
