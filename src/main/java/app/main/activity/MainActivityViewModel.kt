package app.main.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth4.AuthRepository
import app.auth4.SubscriptionsSource
import app.badges.model.BadgeItem
import app.badges.api.BadgesNotifier
import app.classes.menu.ClassSectionMenuFactory
import app.classes.menu.ClassSectionMenuUI
import app.di3.EncryptedPreferences
import app.di3.Event
import app.di3.Resource
import app.factories.usecase.OrganizationRepository
import app.handlers.BaseViewModel
import app.models.SchoolsModel
import app.models.SectionModel
import app.models.SectionType
import app.galrorix.SchoolNotificationRepository
import app.schools.SchoolsProvider
import classes.repository.ClassesRepository
import com.branelor.southeastky.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainActivityViewModel(
    private val authRepository: AuthRepository,
    private val classesRepository: ClassesRepository,
    private val schoolAppRepository: SchoolNotificationRepository,
    private val organizationRepository: OrganizationRepository,
    private val sharedPreferencesManager: EncryptedPreferences,
    val roomsSectionsMapper: ClassSectionMenuFactory,
    featureFlag: Int,
    private val sku: String,
    private val mapper: RoomModels,
    resourceProvider: SchoolsProvider,
    badgesNotifier: BadgesNotifier
) : BaseViewModel() {

    /**
     * Id of the selected school
     */
    var selectedClassId: Long = 0

    private val isRefreshing = organizationRepository.isRefreshingState

    val isLoading = organizationRepository.isLoadingState

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading

    private val _title = MediatorLiveData<String>()
    val title: LiveData<String> = _title

    // False only while both flags are set
    val singleFeature: LiveData<Boolean> =
        combine(isRefreshing, isLoading) { first, second -> !first || !second }.asLiveData()

    val authStatus: LiveData<Resource<Boolean>> =
        Transformations.distinctUntilChanged(authRepository.authStatus.asLiveData())

    val sessionStatus: LiveData<Resource<Boolean>> =
        Transformations.distinctUntilChanged(authRepository.sessionStatus.asLiveData())

    private val _searchResult = MutableLiveData<SearchResult?>()
    val searchResult: LiveData<SearchResult?> =
        _searchResult

    private val _isBusy = MutableStateFlow(false)
    val isBusy: LiveData<Boolean> = _isBusy.asLiveData()

    // Only organizations with a real id are kept
    val selectedOrganization: StateFlow<SchoolsModel> = organizationRepository.selectedOrganization
        .filterNotNull()
        .filter { it.id != 0L }
        .stateIn(viewModelScope, SharingStarted.Lazily, SchoolsModel())

    val selectedSection: LiveData<Event<SectionModel>> = organizationRepository.selectedSection
        .filterNotNull()
        .map { Event(it) }
        .asLiveData()

    val classSectionMenu: LiveData<Event<ClassSectionMenuUI>> = Transformations.map(
        Transformations.distinctUntilChanged(classesRepository.selectedTypeFlow.asLiveData())
    ) { rooms -> Event(roomsSectionsMapper.createMenu(rooms, 0)) }

    private val _errorMessage = MutableLiveData<Int>()
    val errorMessage: LiveData<Int> =
        _errorMessage

    private val _tryToClear = MutableLiveData<Any>()
    val tryToClear: LiveData<Any> =
        _tryToClear

    private val _restart = MutableLiveData<Any>()
    val restart: LiveData<Any> = _restart

    private val _finish = MutableLiveData<Any>()
    val finish: LiveData<Any> = _finish

    private val notificationsInitialized = MutableStateFlow(true)
    val notificationsInit: LiveData<Boolean> =
        Transformations.distinctUntilChanged(notificationsInitialized.asLiveData())

    private val _missingDeviceId = MutableLiveData<Any>()
    val missingDeviceId: LiveData<Any> = _missingDeviceId

    private val _schoolsModelEvent = MutableLiveData<Array<SchoolsModel>>()
    val schoolsModelEvent: LiveData<Array<SchoolsModel>> = _schoolsModelEvent

    private val _mediaAvailable = MutableLiveData(true)
    val mediaAvailable: LiveData<Boolean> = _mediaAvailable

    var searchQuery: String = ""
    var searchContentType: String = ""

    private val _searchText = MutableLiveData("")
    val searchText: LiveData<String> = _searchText

    val user = authRepository.userFlow

    private val _sectionAction = MutableStateFlow<SectionAction>(SectionAction.Nothing)
    val sectionAction: StateFlow<SectionAction> = _sectionAction.asStateFlow()

    private val _events = MutableSharedFlow<MainEvent>()
    val events: SharedFlow<MainEvent> = _events.asSharedFlow()

    val badges: LiveData<BadgeItem> = badgesNotifier.badge.filterNotNull().asLiveData()

    init {
        _title.addSource(organizationRepository.organizationName.asLiveData()) { value ->
            _title.value = resourceProvider.resolve(value)
        }
        if (isEnabled(featureFlag)) {
            // Enable media and rooms according to the user's subscription
            SubscriptionsSource(authRepository).subscriptions.onEach { result ->
                if (result is Resource.Success) {
                    val subscription = result.data
                    val hasMedia = subscription.items?.any { it.name == "media" }
                    val roomsEnabled = subscription.items?.find { it.name == "rooms" }?.enabled
                    setLoadingFlags(hasMedia == true, roomsEnabled == true)
                    notificationsInitialized.compareAndSet(true, false)
                }
                if (result is Resource.Error) {
                    setLoadingFlags(true, false)
                }
            }.launchIn(viewModelScope)
        } else {
            setLoadingFlags(true, false)
        }
    }

    fun checkDeviceUUID(){
        schoolAppRepository.notificationDevice.onEach { device ->
            if (device?.deviceId?.isEmpty() == true) {
                _missingDeviceId.postValue(Any())
            }
        }.launchIn(viewModelScope)
    }


    fun clearSearch() {
        searchQuery = ""
        searchContentType = ""
    }

    fun handleAction(action: Action) {
        when (action) {
            is Action.ParseSearch -> viewModelScope.launch {
                parseSearchContent()
            }

            is Action.ClearClasses -> viewModelScope.launch {
                clearAllClasses()
            }

            is Action.None -> {

            }
        }
    }

    fun initMedia(fromSkuSnackbar: Boolean) {
        organizationRepository.fetchOrganizations().onEach { result ->
            if (result is Resource.Success) {
                val organizations = result.data
                if (selectedClassId != 0L) {
                    val school = organizations.find { it.id == selectedClassId }
                    val notificationsSection = school?.sections?.find {
                        it.type == SectionType.NOTIFICATIONS
                    }
                    organizationRepository.selectOrganization(selectedClassId)
                    organizationRepository.selectTab(notificationsSection?.id ?: 0L)
                }
                notificationsInitialized.compareAndSet(true, false)
                if (fromSkuSnackbar) {
                    viewModelScope.launch {
                        parseSearchContent()
                    }
                }
            }
            if (result is Resource.Error) {
                _errorMessage.value = R.string.error_splashscreen
            }
            if (result !is Resource.Error && result !is Resource.Success) {
                notificationsInitialized.compareAndSet(false, true)
            }
        }.launchIn(viewModelScope)
    }

    sealed class MainEvent {
        object Empty : MainEvent()
        object Other : MainEvent()
        object Refresh : MainEvent()
        object Error : MainEvent()

    }

    fun parseSearchContent() {
            if (searchQuery.isNotEmpty() && searchContentType.isNotEmpty()) {
                _searchResult.value = mapper.map(searchQuery, searchContentType)
            }
        }

    fun clearAllClasses() {
            val allClasses = classesRepository.classes.value
            if (allClasses.isNotEmpty()) {
                classesRepository.selectClass(allClasses.first())
            }
        }

    fun removeClass(classId: String) {
            val allClasses = classesRepository.classes.value
            val school = allClasses.find { it.id == classId }
            school?.let { schoolModel ->
                classesRepository.selectClass(schoolModel)
            }
        }

    sealed class Action {
            object ParseSearch : Action()
            object ClearClasses : Action()
            object None : Action()
        }

    fun setLoadingFlags(loading: Boolean, refreshing: Boolean) {
        organizationRepository.isLoading.value = loading
        organizationRepository.isRefreshing.value = refreshing
        _showLoading.value = true
    }

    sealed class SectionAction {

        object Nothing : SectionAction()
    }
}
