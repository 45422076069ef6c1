package app.media.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import form.Form
import app.forms.data.FormsGateway
import app.handlers.BaseViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import app.models.SectionModel
import app.di3.Resource
import app.submitassignment.SwitchObserver
import app.factories.usecase.OrganizationRepository

class FormsViewModel(
    private val repository: FormsGateway,
    organizationRepository: OrganizationRepository
) :
    BaseViewModel() {

    val organizations: LiveData<SectionModel> =
        organizationRepository.currentTabState
            .asStateFlow()
            .filter { it.id > 0L }
            .asLiveData()

    val statusSource = MutableLiveData<Resource<Any>>()
    val status: LiveData<Resource<Any>> get() = statusSource

    private val submitting = MutableLiveData<Boolean>()
    val isSubmitting: LiveData<Boolean> get() = submitting

    val errorSource = MutableLiveData<Resource<*>>()
    val error: LiveData<Resource<*>> get() = errorSource

    val searchQuery = MutableLiveData<String>()

    private val combinedSource = MediatorLiveData<Form>()
    val combined: LiveData<Form> get() = combinedSource

    init {
        Transformations
            .c(searchQuery) { output ->
                val query = output ?: ""
                repository.searchForm(query)

            }
            .also {
                combinedSource.addSource(it, SwitchObserver(this, 6))
            }
    }
}
