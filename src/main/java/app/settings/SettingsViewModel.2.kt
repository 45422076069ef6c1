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
import app.notifications.NotificationGroup
import notifications3.NotificationGroupsFlow
import notifications3.NotificationGroupsRepository
import notifications3.NotificationGroupsResource
import app.galrorix.SchoolNotificationRepository
import classes.repository.ClassesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class SettingsViewModel(
    private val authAppRepository: AuthRepository,
    private val notificationsRepository: NotificationGroupsRepository,
    schoolAppRepository: SchoolNotificationRepository,
    private val organizationRepository: OrganizationRepository,
    private val roomsInfoRepository: WardRepository,
    private val classesRepository: ClassesRepository,
    private val mapper: SubmissionModelMapper,
    private val schoolMapper: IdentifiedNameFactory,
    private val sharedPreferencesManager: EncryptedPreferences
) : BaseViewModel() {
    val schools = organizationRepository.organizationsState.asLiveData()
    val isOfflineMode = organizationRepository.isRefreshingState.asLiveData()
    val hasPendingSync = organizationRepository.isLoadingState.asLiveData()
    val schoolsWithActiveStatus = ActiveSchoolsFlow(organizationRepository.organizationsState).asLiveData()
    val selectedLanguage = LanguageFlow(organizationRepository.currentLanguageState).asLiveData()
    val supportedLanguages = SupportedLanguagesFlow(organizationRepository.languagesState).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    var selectedSchoolIdTrigger = MediatorLiveData<Long>()
    val selectedSchoolId: LiveData<Long> = selectedSchoolIdTrigger
    val selectedSchool = SchoolIdFlow(organizationRepository.defaultOrganizationState).asLiveData().switchMap { id ->
        schools.map { schools ->
            schoolMapper.create(schools.find { school -> school.id == id }?.id ?: 0, schools.find { school -> school.id == id }?.name ?: "")
        }
    }
    val classGroups = GroupsFlow(notificationsRepository.groups, this).asLiveData().map {
        val notifications: MutableList<Notification> = ArrayList()
        schools.value?.forEach { school ->
            val schoolClasses = it.filter { group -> group.orgId == school.id }
            if (schoolClasses.isNotEmpty()) {
                // Header entry for the school, followed by its groups
                notifications.add(Notification(null, school.name, school.id, 1))
            }
            notifications.addAll(schoolClasses)
        }
        notifications
    }
    val notificationGroups = FilteredFlow(notificationsRepository.groups, this).asLiveData()
    val isLoadingOrganizations = organizationRepository.isLoadingOrganizationsState.asLiveData()
    val searchQuery = organizationRepository.currentSchoolNameState
    val searchQueryLiveData = searchQuery.asLiveData()
    init {
        selectedSchoolIdTrigger.addSource(schoolAppRepository.notificationDevice.asLiveData()) { id -> selectedSchoolIdTrigger.value = id }
        NotificationGroupsFlow(notificationsRepository.notificationGroupsDao.getAll(), notificationsRepository).onEach { groups -> notificationsRepository.groupsState.value = groups }.launchIn(viewModelScope)
        NotificationGroupsResource(notificationsRepository).flow.launchIn(viewModelScope)
        MappedSchoolsFlow(organizationRepository.db.getAll(), organizationRepository).onEach { schools -> organizationRepository.organizations.value = schools }.launchIn(viewModelScope)
    }
    fun toSchoolArray(schools: LiveData<List<SchoolsModel>>): Array<IdentifiedName> = schools.value?.map { school -> schoolMapper.create(id = school.id, name = school.name) }.orEmpty().toTypedArray()
    fun updateLanguage(language: Language) { organizationRepository.setLanguage(LanguageModel(id = language.id ?: -1, name = language.name.orEmpty(), code = language.languageCode.orEmpty())) }
    private class ActiveSchoolsFlow(private val upstream: Flow<List<SchoolsModel>>) : Flow<List<SchoolsModel>> {
        override suspend fun collect(collector: FlowCollector<List<SchoolsModel>>) { upstream.collect(ActiveSchoolsCollector(collector)) }
        private class ActiveSchoolsCollector(private val downstream: FlowCollector<List<SchoolsModel>>) : FlowCollector<List<SchoolsModel>> {
            override suspend fun emit(value: List<SchoolsModel>) { downstream.emit(value.filter { school -> school.isChecked }) }
        }
    }
    private class LanguageFlow(private val upstream: Flow<LanguageModel>) : Flow<Language> {
        override suspend fun collect(collector: FlowCollector<Language>) { upstream.collect(LanguageCollector(collector)) }
        private class LanguageCollector(private val downstream: FlowCollector<Language>) : FlowCollector<LanguageModel> {
            override suspend fun emit(value: LanguageModel) { downstream.emit(Language(id = value.id, name = value.name, languageCode = value.code)) }
        }
    }
    private class SupportedLanguagesFlow(private val upstream: Flow<List<LanguageModel>>) : Flow<List<Language>> {
        override suspend fun collect(collector: FlowCollector<List<Language>>) { upstream.collect(SupportedLanguagesCollector(collector)) }
        private class SupportedLanguagesCollector(private val downstream: FlowCollector<List<Language>>) : FlowCollector<List<LanguageModel>> {
            override suspend fun emit(value: List<LanguageModel>) { downstream.emit(value.map { lang -> Language(id = lang.id, name = lang.name, languageCode = lang.code) }) }
        }
    }
    private class SchoolIdFlow(private val upstream: Flow<SchoolsModel>) : Flow<Long> {
        override suspend fun collect(collector: FlowCollector<Long>) { upstream.collect(SchoolIdCollector(collector)) }
        private class SchoolIdCollector(private val downstream: FlowCollector<Long>) : FlowCollector<SchoolsModel> {
            override suspend fun emit(value: SchoolsModel) { downstream.emit(value.id) }
        }
    }
    private class GroupsFlow(private val upstream: Flow<List<NotificationGroup>>, private val viewModel: SettingsViewModel) : Flow<List<Notification>> {
        override suspend fun collect(collector: FlowCollector<List<Notification>>) { upstream.collect(GroupsCollector(collector, viewModel)) }
        private class GroupsCollector(private val downstream: FlowCollector<List<Notification>>, private val viewModel: SettingsViewModel) : FlowCollector<List<NotificationGroup>> {
            override suspend fun emit(value: List<NotificationGroup>) = downstream.emit(viewModel.mapper.mapModels(value))
        }
    }
}
