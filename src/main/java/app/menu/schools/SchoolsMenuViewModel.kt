/*
 * Exposes the school list, the checked subset, the active school id and screen labels for the
 * schools menu. Schools come from repository.organizations, which init keeps fed by collecting the
 * database's school stream through MappedSchoolsFlow into the repository's _organizations. Labels
 * start from default resource strings and are reformatted each time a non-empty current school
 * name arrives. Selection and subscription calls are forwarded to the repository, and
 * subscribeSchool first checks how many schools are checked. Work launched in viewModelScope stops
 * when the view model is cleared.
 */
package app.menu.schools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.di3.EncryptedPreferences
import app.factories.usecase.MappedSchoolsFlow
import app.factories.usecase.OrganizationRepository
import app.handlers.BaseViewModel
import app.models.SchoolsModel
import app.resources.ResourceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SchoolsMenuViewModel(
    private val repository: OrganizationRepository,
    val sharedPreferencesManager: EncryptedPreferences,
    resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Recomputed on every repository emission; an empty list means no school is checked.
     */
    val selectedSchools: LiveData<List<SchoolsModel>> =
        repository.organizations
            .map {
                it.filter { school -> school.isChecked }
            }.asLiveData()

    @JvmField
    val schools: LiveData<List<SchoolsModel>> = repository.organizations.asLiveData()
    /**
     * Fed in init from schools, routed through isLoading.
     */
    val schoolsMediator = MediatorLiveData<List<SchoolsModel>>()

    val loadingState = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingState
    @JvmField
    val activeSchoolId: LiveData<Long> = repository.currentOrganization.map { it.id }.asLiveData()

    private val titleSource = MutableStateFlow(resourceProvider.defaultTitle())
    val title: StateFlow<String> = titleSource

    private val subtitleSource = MutableStateFlow(resourceProvider.defaultSubtitle())
    val subtitle: StateFlow<String> = subtitleSource

    /**
     * Uses the default locale; the value replaces the first format specifier in format.
     */
    fun formatLabel(format: String, value: String): String = String.format(format, value)

    /**
     * Until a non-empty name arrives, each label is built from the default title or subtitle.
     */
    private val firstLabelSource = MutableStateFlow(formatLabel(resourceProvider.firstLabelFormat(), resourceProvider.defaultTitle()))
    val firstLabel: StateFlow<String> = firstLabelSource

    private val secondLabelSource = MutableStateFlow(formatLabel(resourceProvider.secondLabelFormat(), resourceProvider.defaultSubtitle()))
    val secondLabel: StateFlow<String> = secondLabelSource

    private val thirdLabelSource = MutableStateFlow(formatLabel(resourceProvider.thirdLabelFormat(), resourceProvider.defaultSubtitle()))
    val thirdLabel: StateFlow<String> = thirdLabelSource

    private val fourthLabelSource = MutableStateFlow(formatLabel(resourceProvider.fourthLabelFormat(), resourceProvider.defaultSubtitle()))
    val fourthLabel: StateFlow<String> = fourthLabelSource

    init {
        loadingState.value = true
        // switchMap re-attaches to schools whenever isLoading emits, whatever its value; setting
        // loadingState first ensures it has a value to emit.
        schoolsMediator.addSource(isLoading.switchMap { schools }) { schoolsMediator.value = it }

        // Each list read from the database replaces the repository's _organizations value, so the
        // latest database state wins.
        MappedSchoolsFlow(repository.db.observeSchools(), repository)
            .onEach { repository._organizations.value = it }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            repository.currentSchoolName.collect({ name ->
                if (name.isNotEmpty()) {
                    titleSource.value = name
                    subtitleSource.value = name
                    // The name is wrapped by labelFormat first, and the result fills
                    // firstLabelFormat; the other labels take the bare name.
                    firstLabelSource.value = formatLabel(resourceProvider.firstLabelFormat(), String.format(resourceProvider.labelFormat(), name))
                    secondLabelSource.value = formatLabel(resourceProvider.secondLabelFormat(), name)
                    thirdLabelSource.value = formatLabel(resourceProvider.thirdLabelFormat(), name)
                    fourthLabelSource.value = formatLabel(resourceProvider.fourthLabelFormat(), name)
                }
            })
        }
    }

    fun selectSchool(id: Long) {
        repository.selectOrganization(id)
    }

    /**
     * Reads the checked schools from the current LiveData value; with no value yet, this is an
     * empty list and the flag is inverted.
     */
    fun subscribeSchool(school: SchoolsModel) {
        viewModelScope.launch {
            val schoolPref = schools.value?.filter { it.isChecked } ?: emptyList()
            val currentSchool = schoolPref.firstOrNull { it.id == school.id }
            // For a school that is already checked, if it is the only one checked, its own
            // isChecked is sent unchanged. For example, if only A is checked and A arrives with
            // isChecked true, true is written and A stays checked. If another school is also
            // checked, the flag is inverted instead.
            val checked = if (currentSchool?.isChecked == true) {
                school.isChecked.takeIf { schoolPref.size == 1 } ?: !school.isChecked
            } else {
                !school.isChecked
            }
            repository.updateOrganization(school.id, checked)
        }
    }

}
