/*
 * Turns repository flows into LiveData and StateFlow values for a settings screen covering
 * organizations, languages, the selected school and notification groups. Small private Flow
 * wrappers each pass an upstream flow through a collector that filters or maps every emitted
 * value. The init block starts collections in viewModelScope that write database-backed results
 * into repository state holders and feed the selected school id. setMySchools and updatePushGroups
 * compare a selection with the current LiveData values and call a repository for each difference,
 * so they only see data once those LiveData have been observed.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.auth4.AuthRepository
import app.client.WardRepository
import app.di.factory.SubmissionModelMapper
import app.di3.EncryptedPreferences
import app.factories.IdentifiedName
import app.factories.IdentifiedNameFactory
import app.factories.Language
import app.factories.Notification
import app.factories.usecase.MappedSchoolsFlow
import app.factories.usecase.OrganizationRepository
import app.handlers.BaseViewModel
import app.models.LanguageModel
import app.models.SchoolsModel
import app.notifications.model.NotificationGroup
import notifications3.NotificationGroupsFlow
import notifications3.NotificationsRepository
import notifications3.NotificationGroupsResource
import app.galrorix.SchoolNotificationRepository
import classes.repository.ClassesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel(
    val authAppRepository: AuthRepository,
    private val notificationsRepository: NotificationsRepository,
    schoolAppRepository: SchoolNotificationRepository,
    val organizationRepository: OrganizationRepository,
    val roomsInfoRepository: WardRepository,
    val classesRepository: ClassesRepository,
    private val mapper: SubmissionModelMapper,
    private val schoolMapper: IdentifiedNameFactory,
    val sharedPreferencesManager: EncryptedPreferences
) : BaseViewModel() {
    val schools = organizationRepository.organizations.asLiveData()
    val isOfflineMode = organizationRepository.isRefreshing.asLiveData()
    val hasPendingSync = organizationRepository.isLoading.asLiveData()
    val schoolsWithActiveStatus = ActiveSchoolsFlow(organizationRepository.organizations).asLiveData()
    val selectedLanguage = LanguageFlow(organizationRepository.currentLanguage).asLiveData()
    /**
     * Eager sharing starts collecting at construction, so the value is an empty list until the
     * first upstream emission, not null.
     */
    val supportedLanguages = SupportedLanguagesFlow(organizationRepository.languages).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Only ever set by the source added in init, which copies each device's defaultDeviceId.
     */
    var selectedSchoolIdTrigger = MediatorLiveData<Long>()
    val selectedSchoolId: LiveData<Long> = selectedSchoolIdTrigger
    /**
     * Each new school id switches to a fresh mapping of the schools list. A default organization
     * with id 7 that is missing from the list yields an entry built from the fallbacks, id 0 and
     * an empty name.
     */
    val selectedSchool = SchoolIdFlow(organizationRepository.defaultOrganization).asLiveData().switchMap { id ->
        schools.map { schools ->
            schoolMapper.create(schools.find { school -> school.id == id }?.id ?: 0, schools.find { school -> school.id == id }?.name ?: "")
        }
    }
    /**
     * Recomputed only when groups emit, reading a snapshot of schools; if schools is unobserved or
     * empty the result is empty. With schools A(1) and B(2) and groups g1(org 1) and g2(org 3),
     * the list is [header A, g1], since groups of unknown schools are dropped.
     */
    val classGroups = GroupsFlow(notificationsRepository.notificationGroups, this).asLiveData().map {
        val notifications: MutableList<Notification> = ArrayList()
        schools.value?.forEach { school ->
            val schoolClasses = it.filter { group -> group.orgId == school.id }
            // Schools with no groups get no header.
            if (schoolClasses.isNotEmpty()) {
                // Header entry for the school, followed by its groups
                notifications.add(Notification(null, school.name, school.id))
            }
            notifications.addAll(schoolClasses)
        }
        notifications
    }
    /**
     * Unlike classGroups, keeps only subscribed groups and adds no school headers.
     */
    val notificationGroups = FilteredFlow(notificationsRepository.notificationGroups, this).asLiveData()
    val isLoadingOrganizations = organizationRepository.isLoadingOrganizations.asLiveData()
    val searchQuery = organizationRepository.currentSchoolName
    val searchQueryLiveData = searchQuery.asLiveData()
    init {
        selectedSchoolIdTrigger.addSource(schoolAppRepository.notificationDevice.asLiveData()) { device -> selectedSchoolIdTrigger.value = device.defaultDeviceId }
        // Mirrors the database's groups into the repository's groupsState for as long as the view
        // model lives.
        NotificationGroupsFlow(notificationsRepository.notificationGroupsDao.observeAll(), notificationsRepository).onEach { groups -> notificationsRepository.groupsState.value = groups }.launchIn(viewModelScope)
        // Collected only for its side effects; emitted values are discarded.
        NotificationGroupsResource(notificationsRepository).flow.launchIn(viewModelScope)
        // Pushes mapped schools from the database into the organizations state that schools and
        // schoolsWithActiveStatus read from.
        MappedSchoolsFlow(organizationRepository.db.observeSchools(), organizationRepository).onEach { schools -> organizationRepository._organizations.value = schools }.launchIn(viewModelScope)
    }
    /**
     * Reads the current value only, so an unobserved or empty LiveData gives an empty array.
     */
    fun toSchoolArray(schools: LiveData<List<SchoolsModel>>): Array<IdentifiedName> = schools.value?.map { school -> schoolMapper.create(id = school.id, name = school.name) }.orEmpty().toTypedArray()
    /**
     * Missing fields fall back to id -1 and empty name and code before the repository call.
     */
    fun updateLanguage(language: Language) { organizationRepository.setLanguage(LanguageModel(id = language.id ?: -1, name = language.name.orEmpty(), code = language.languageCode.orEmpty())) }
    /**
     * Keeps only schools whose isChecked flag is set, per emitted list.
     */
    private class ActiveSchoolsFlow(private val upstream: Flow<List<SchoolsModel>>) : Flow<List<SchoolsModel>> {
        override suspend fun collect(collector: FlowCollector<List<SchoolsModel>>) { upstream.collect(ActiveSchoolsCollector(collector)) }
        private class ActiveSchoolsCollector(private val downstream: FlowCollector<List<SchoolsModel>>) : FlowCollector<List<SchoolsModel>> {
            override suspend fun emit(value: List<SchoolsModel>) { downstream.emit(value.filter { school -> school.isChecked }) }
        }
    }
    /**
     * Copies id, name and code field by field into the screen's Language type.
     */
    private class LanguageFlow(private val upstream: Flow<LanguageModel>) : Flow<Language> {
        override suspend fun collect(collector: FlowCollector<Language>) { upstream.collect(LanguageCollector(collector)) }
        private class LanguageCollector(private val downstream: FlowCollector<Language>) : FlowCollector<LanguageModel> {
            override suspend fun emit(value: LanguageModel) { downstream.emit(Language(languageId = value.id, languageName = value.name, languageCode = value.code)) }
        }
    }
    private class SupportedLanguagesFlow(private val upstream: Flow<List<LanguageModel>>) : Flow<List<Language>> {
        override suspend fun collect(collector: FlowCollector<List<Language>>) { upstream.collect(SupportedLanguagesCollector(collector)) }
        private class SupportedLanguagesCollector(private val downstream: FlowCollector<List<Language>>) : FlowCollector<List<LanguageModel>> {
            override suspend fun emit(value: List<LanguageModel>) { downstream.emit(value.map { lang -> Language(languageId = lang.id, languageName = lang.name, languageCode = lang.code) }) }
        }
    }
    /**
     * Reduces each default organization to its id, which drives selectedSchool.
     */
    private class SchoolIdFlow(private val upstream: Flow<SchoolsModel>) : Flow<Long> {
        override suspend fun collect(collector: FlowCollector<Long>) { upstream.collect(SchoolIdCollector(collector)) }
        private class SchoolIdCollector(private val downstream: FlowCollector<Long>) : FlowCollector<SchoolsModel> {
            override suspend fun emit(value: SchoolsModel) { downstream.emit(value.id) }
        }
    }
    /**
     * Maps every group through the mapper with no subscription filter; classGroups builds on this.
     */
    private class GroupsFlow(private val upstream: Flow<List<NotificationGroup>>, private val viewModel: SettingsViewModel) : Flow<List<Notification>> {
        override suspend fun collect(collector: FlowCollector<List<Notification>>) { upstream.collect(GroupsCollector(collector, viewModel)) }
        private class GroupsCollector(private val downstream: FlowCollector<List<Notification>>, private val viewModel: SettingsViewModel) : FlowCollector<List<NotificationGroup>> {
            override suspend fun emit(value: List<NotificationGroup>) = downstream.emit(viewModel.mapper.mapModels(value))
        }
    }


    /**
     * Syncs checked schools with the given organizations by id; ids with no matching known school
     * are ignored.
     */
    fun setMySchools(
        organizations: List<IdentifiedName>
    ) {
        // Values are read when the coroutine runs, not when the function is called.
        viewModelScope.launch {
            val schoolsWithStatus =
                schoolsWithActiveStatus.value ?: emptyList()
            // Keep only the known schools that appear in the given organizations
            val filteredSchools =
                (schools.value ?: emptyList()).filter { school ->
                    organizations.any { school.id == it.id }
                }
            // Known schools A, B, C with A and B checked and organizations B, C: C is checked here
            // and A unchecked below, and B is left alone.
            val schoolsToAdd =
                filteredSchools.filter { !schoolsWithStatus.contains(it) }
            for (school in schoolsToAdd) {
                organizationRepository.updateOrganization(
                    school.id,
                    true
                )
            }
            val schoolsToRemove =
                schoolsWithStatus.filter { !filteredSchools.contains(it) }
            for (school in schoolsToRemove) {
                organizationRepository.updateOrganization(
                    school.id,
                    false
                )
            }
        }
    }

    /**
     * Two independent coroutines run subscription and unsubscription, with no ordering between
     * them.
     */
    fun updatePushGroups(
        groups: List<Notification>
    ) {
        // Subscribe to the groups that are not yet among the current notifications
        viewModelScope.launch {
            val filteredGroups =
                groups.filter { !(notificationGroups.value ?: emptyList()).contains(it) }
            for (group in filteredGroups) {
                // Each toggle returns a flow that only acts when collected; the empty collect runs
                // it to completion before the next group.
                notificationsRepository.toggleNotificationGroup(
                    group.notificationName,
                    androidx.lifecycle.j_2.A(group.id),
                    androidx.lifecycle.j_2.A(selectedSchoolId.value),
                    true
                )
                    .collect { }
            }
        }
        // Unsubscribe from the current notifications that are no longer selected
        viewModelScope.launch {
            // Unlike the branch above, a null current list means nothing is unsubscribed.
            val currentGroups = notificationGroups.value ?: return@launch
            val filteredGroups =
                currentGroups.filter { !groups.contains(it) }
            for (group in filteredGroups) {
                notificationsRepository.toggleNotificationGroup(
                    group.notificationName,
                    androidx.lifecycle.j_2.A(group.id),
                    androidx.lifecycle.j_2.A(selectedSchoolId.value),
                    false
                )
                    .collect { }
            }
        }
    }

    // Maps the checked notification groups of the upstream flow to notifications
    class FilteredFlow(
        private val upstream: Flow<List<NotificationGroup>>,
        private val parent: SettingsViewModel
    ) :
        Flow<List<Notification>> {

        /**
         * Each emitted list is reduced to subscribed groups before mapping, so an emission with
         * none subscribed yields an empty list.
         */
        override suspend fun collect(collector: FlowCollector<List<Notification>>) {
            upstream.collect { value ->
                collector.emit(
                    parent.mapper.mapModels(value.filter { it.isSubscribed })
                )
            }
        }
    }
}
