/*
 * Holds the state of a forms screen: each new search query starts a fresh form-list source, whose
 * results feed one mediator exposed as both status and combined. Submissions run in the view
 * model's scope and toggle a submitting flag. The organization stream keeps only non-null tabs
 * with a positive id.
 */
package app.media.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import form.Form
import app.forms.data.FormListSource
import app.forms.data.FormSubmitSource
import app.common.BodyMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.forms.data.FormsGateway
import app.handlers.BaseViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filter
import app.models.SectionModel
import app.di3.Resource
import app.submitassignment.SwitchObserver
import app.factories.usecase.OrganizationRepository

class FormsViewModel internal constructor(
    private val repository: FormsGateway,
    organizationRepository: OrganizationRepository
) :
    BaseViewModel() {

    val organizations: LiveData<SectionModel> =
        organizationRepository.currentTab
            .filterNotNull()
            .filter { it.id > 0L }
            .asLiveData()

    val statusSource = MutableLiveData<Resource<Any>>()
    /**
     * Returns the same mediator as combined, so both always show identical values.
     */
    val status: LiveData<Form> get() = combinedSource

    private val submitting = MutableLiveData<Boolean>()
    val isSubmitting: LiveData<Boolean> get() = submitting

    val errorSource = MutableLiveData<Resource<*>>()
    val error: LiveData<Resource<*>> get() = errorSource

    @JvmField
    val searchQuery = MutableLiveData<String>()

    private val combinedSource = MediatorLiveData<Form>()
    val combined: LiveData<Form> get() = combinedSource

    /**
     * Runs after combinedSource is initialized, because Kotlin initializes properties in
     * declaration order; moving it above that declaration would add a source to a null mediator.
     */
    init {
        searchQuery
            .switchMap { output ->
                val query = output ?: ""
                FormListSource(repository, query).flow.asLiveData()

            }
            .also {
                combinedSource.addSource(it, SwitchObserver(this, 6))
            }
    }

    /** Sends the form's answers to its address; the result reaches [statusSource] and [error]. */
    fun submitForm(url: String, params: BodyMap<String, Any>) {
        viewModelScope.launch {
            // Stays true through collection and the display delay, so it clears about 3 seconds
            // after the last result.
            submitting.value = true
            FormSubmitSource(repository, url, params).flow.collect { SubmitFormAction(this@FormsViewModel)(it) }
            delay(STATUS_SHOWN_MS) // the outcome stays on the overlay a moment before it fades
            submitting.value = false
        }
    }

    companion object {
        const val STATUS_SHOWN_MS = 3_000L
    }
}
