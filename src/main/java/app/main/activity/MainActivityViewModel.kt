/*
 * Turns repository flows for session, organizations, tabs, classes, subscriptions and badges into
 * the LiveData and StateFlows that the main activity observes, and exposes many of them again
 * under alias names so one source can feed several observers. On creation it refreshes the
 * session. Depending on featureFlag, it then either watches the subscription to set the media and
 * rooms flags or applies fixed defaults. Both paths go through setLoadingFlags, which writes the
 * repository flows that singleFeature and its aliases combine. initMedia fetches organizations,
 * reselects selectedClassId with its notifications tab, and emits loading, error or hide events.
 */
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
import events.MainEvents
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
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * featureFlag and resourceProvider are only read during init; sku is passed along with each phone
 * UUID update.
 */
class MainActivityViewModel(
    private val authRepository: AuthRepository,
    private val classesRepository: ClassesRepository,
    private val schoolAppRepository: SchoolNotificationRepository,
    val organizationRepository: OrganizationRepository,
    val sharedPreferencesManager: EncryptedPreferences,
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

    /**
     * This is the same flow that setLoadingFlags writes through _isRefreshing; it feeds
     * singleFeature and isDeviceStateCheckedState.
     */
    private val isRefreshing = organizationRepository.isRefreshing

    /**
     * The repository's loading flow, written by setLoadingFlags through _isLoading.
     */
    val isLoading = organizationRepository.isLoading

    /**
     * Within this class it is only ever set, to true, by setLoadingFlags.
     */
    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading

    /**
     * A mediator so init can attach the school-name source; an empty name falls back to
     * resourceProvider.getSchools().
     */
    private val _title = MediatorLiveData<String>()
    val title: LiveData<String> = _title

    // False only while both flags are set
    val singleFeature: LiveData<Boolean> =
        combine(isRefreshing, isLoading) { first, second -> !first || !second }.asLiveData()

    /**
     * distinctUntilChanged passes a Resource on only when it differs from the previous one by
     * equals, so repeated identical statuses do not re-trigger observers.
     */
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
    val selectedOrganization: StateFlow<SchoolsModel> = organizationRepository.currentOrganization
        .filterNotNull()
        .filter { it.id != 0L }
        .stateIn(viewModelScope, SharingStarted.Lazily, SchoolsModel())

    // A section opens once the user is signed in
    val selectedSection: LiveData<Event<SectionModel>> = organizationRepository.currentTab
        .filterNotNull()
        .filter { it.id != 0L }
        .combine(authRepository.sessionStatus) { section, session -> section.takeIf { session is Resource.ResourceSuccess } }
        .filterNotNull()
        .map { Event(it) }
        .asLiveData()

    /**
     * drop(1) skips the first value the flow delivers when collection starts, so menus are built
     * only for later selections; equal consecutive selections are filtered, and each remaining one
     * is wrapped in a one-shot Event built with createMenu(rooms, 0).
     */
    val classSectionMenu: LiveData<Event<ClassSectionMenuUI>> = Transformations.map(
        Transformations.distinctUntilChanged(classesRepository.selectedTypeFlow.drop(1).asLiveData())
    ) { rooms -> Event(roomsSectionsMapper.createMenu(rooms, 0)) }

    /**
     * Holds a string resource id; initMedia sets R.string.error_splashscreen here when fetching
     * organizations fails.
     */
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

    /**
     * Starts true, flips to false through compareAndSet after a successful subscription or
     * organization load, and returns to true while initMedia sees a result that is neither success
     * nor error.
     */
    private val notificationsInitialized = MutableStateFlow(true)
    val notificationsInit: LiveData<Boolean> =
        Transformations.distinctUntilChanged(notificationsInitialized.asLiveData())

    /**
     * Posted with postValue from checkDeviceUUID's collector, so the signal is delivered on the
     * main thread.
     */
    private val _missingDeviceId = MutableLiveData<Any>()
    val missingDeviceId: LiveData<Any> = _missingDeviceId

    /**
     * The property shares its name with the removeClass function; Kotlin tells them apart because
     * the function is called with an argument.
     */
    val removeClass = MutableLiveData<Array<SchoolsModel>>()
    val schoolsModelEvent: LiveData<Array<SchoolsModel>> = removeClass

    private val _mediaAvailable = MutableLiveData(true)
    val mediaAvailable: LiveData<Boolean> = _mediaAvailable

    /**
     * parseSearchContent maps these only when both are non-empty; clearSearch resets both to
     * empty.
     */
    var searchContent: String = ""
    var searchContentType: String = ""

    private val _searchText = MutableLiveData("")
    val searchText: LiveData<String> = _searchText

    val user = authRepository.userFlow

    private val _sectionAction = MutableStateFlow<SectionAction>(SectionAction.Nothing)
    val sectionAction: StateFlow<SectionAction> = _sectionAction.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes late, for example after the activity is
     * recreated, still receives the most recent event.
     */
    private val _events = MutableSharedFlow<MainEvents.Event>(replay = 1)
    val events: SharedFlow<MainEvents.Event> = _events.asSharedFlow()

    val badges: LiveData<BadgeItem> = badgesNotifier.badge.filterNotNull().asLiveData()

    // The state the activity, its menu binding and its observers read
    val organizationState: LiveData<Resource<Boolean>> = sessionStatus
    val accessState: LiveData<Resource<Boolean>> = sessionStatus
    val loadingState: LiveData<Boolean> = showLoading
    val mediaState: LiveData<Event<SectionModel>> = selectedSection
    val roomsState: LiveData<Event<ClassSectionMenuUI>> = classSectionMenu
    val badgeCountState: LiveData<BadgeItem> = badges
    /**
     * Alias names for searchResult, errorMessage, missingDeviceId and finish; posting to a source
     * updates every alias of it.
     */
    val navigationEvent: LiveData<SearchResult?> = searchResult
    val searchQueryTrigger: LiveData<Int> = errorMessage
    val selectedClassState: LiveData<Any> = missingDeviceId
    val classesState: LiveData<Any> = finish
    val headerState: LiveData<String> = organizationRepository.currentSchoolUrl.asLiveData()
    val schoolName: LiveData<String> = title
    val permissionsFlow = user
    val isLoadingState: LiveData<Boolean> = isBusy
    val loadingFlag: LiveData<Boolean> = isBusy

    // The classes part is available (isDeviceStateCheckedState) and shown (isDeviceStateChecked)
    val isDeviceStateCheckedState: LiveData<Boolean> = isRefreshing.asLiveData()
    val roomsBadgeVisible: LiveData<Boolean> = isDeviceStateCheckedState
    /**
     * Public and writable from outside; menuState mirrors its value, starting from false.
     */
    val isDeviceStateChecked = MutableStateFlow(false)
    val menuState: LiveData<Boolean> = isDeviceStateChecked.asLiveData()
    val isHomeScreenEnabled: LiveData<Boolean> = singleFeature
    val refreshingState: LiveData<Boolean> = singleFeature
    val isEmptyList: LiveData<Boolean> = mediaAvailable
    /**
     * Each read builds a new LiveData holding a snapshot of sessionStatus.value, which is true
     * only for ResourceSuccess; a null or loading value gives false, and later session changes do
     * not reach an instance already returned.
     */
    val deviceCheckResult: LiveData<Event<Boolean>>
        get() = MutableLiveData(Event(sessionStatus.value is Resource.ResourceSuccess))
    /**
     * A count of 3 becomes "3"; a count of 0 or below becomes null.
     */
    val badgeText: LiveData<String?> = Transformations.map(badges) { if (it.count > 0) it.count.toString() else null }

    // Taps of the menu's tabs
    val openClassesEvent = MutableLiveData<Any>()
    val classListState: LiveData<Any> = openClassesEvent
    val openMenuEvent = MutableLiveData<Any>()
    val messageTrigger = MutableLiveData<Any>()
    val backEvent = SingleLiveEvent()

    // Tag of the fragment shown over the content
    val mutableTopFragmentTag = MutableLiveData("")
    val topFragmentTag: LiveData<String> = mutableTopFragmentTag

    /**
     * call() stores a fresh Any, so every call is a new value even if nothing else changed; like
     * setValue, it must run on the main thread.
     */
    class SingleLiveEvent : MutableLiveData<Any>() {
        fun call() {
            value = Any()
        }
    }

    /**
     * Any non-zero value, such as 1 or -1, counts as enabled.
     */
    private fun isEnabled(flag: Int) = flag != 0

    /**
     * The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun updatePhoneUuid(phoneUUID: String) {
        viewModelScope.launch { schoolAppRepository.setSchoolNotificationsPhoneUUID(phoneUUID, sku) }
    }

    init {
        _title.addSource(organizationRepository.currentSchoolName.asLiveData()) { value ->
            _title.value = value.ifEmpty { resourceProvider.getSchools() }
        }
        // Called before the subscription flow is collected, so the session refresh is already
        // requested when subscription results arrive.
        authRepository.refreshSession()
        if (isEnabled(featureFlag)) {
            // Enable media and rooms according to the user's subscription
            SubscriptionsSource(authRepository).flow.onEach { result ->
                if (result is Resource.ResourceSuccess) {
                    val subscription = result.data
                    // hasMedia and roomsEnabled are null when subscriptions is null, and the later
                    // comparison with true turns null into false; for example, media present and
                    // rooms with mobileEnabled false gives setLoadingFlags(true, false).
                    val hasMedia = subscription.subscriptions?.any { it.name == "media" }
                    val roomsEnabled = subscription.subscriptions?.find { it.name == "rooms" }?.mobileEnabled
                    setLoadingFlags(hasMedia == true, roomsEnabled == true)
                    // compareAndSet only changes true to false, so a value that is already false
                    // stays false.
                    notificationsInitialized.compareAndSet(true, false)
                }
                if (result is Resource.ResourceError) {
                    // On an error, media stays enabled and rooms are turned off, the same defaults
                    // used when the feature flag is off.
                    setLoadingFlags(true, false)
                }
            }.launchIn(viewModelScope)
        } else {
            setLoadingFlags(true, false)
        }
    }

    /**
     * Each call starts another collector in viewModelScope; only a non-null device whose phoneUUID
     * is the empty string posts the signal, so a null device or a null UUID does nothing.
     */
    fun checkDeviceUUID(){
        schoolAppRepository.notificationDevice.onEach { device ->
            if (device?.phoneUUID?.isEmpty() == true) {
                _missingDeviceId.postValue(Any())
            }
        }.launchIn(viewModelScope)
    }


    fun clearSearch() {
        searchContent = ""
        searchContentType = ""
    }

    /**
     * Both branches call plain functions inside launch, so the work runs on viewModelScope's
     * dispatcher rather than at the call site; None does nothing.
     */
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
            if (result is Resource.ResourceSuccess) {
                _events.emit(MainEvents.Event.HideAll)
                val organizations = result.data
                // A selectedClassId of 0 means nothing to reselect, so the stored selection is
                // kept.
                if (selectedClassId != 0L) {
                    val school = organizations.find { it.id == selectedClassId }
                    val notificationsSection = school?.sections?.find {
                        it.type == SectionType.NOTIFICATIONS
                    }
                    organizationRepository.selectOrganization(selectedClassId)
                    // If the school is missing or has no NOTIFICATIONS section, tab 0 is selected;
                    // selectedSection filters out id 0, so no section is opened.
                    organizationRepository.selectTab(notificationsSection?.id ?: 0L)
                }
                notificationsInitialized.compareAndSet(true, false)
                // When the load was started from the SKU snackbar, a pending search is mapped
                // right after the organizations arrive.
                if (fromSkuSnackbar) {
                    viewModelScope.launch {
                        parseSearchContent()
                    }
                }
            }
            if (result is Resource.ResourceError) {
                // Setting the value directly is allowed because viewModelScope collects on the
                // main dispatcher.
                _errorMessage.value = R.string.error_splashscreen
                _events.emit(MainEvents.Event.ShowError)
            }
            // Any other Resource state, such as loading, shows the loader and marks notifications
            // as not yet initialized again.
            if (result !is Resource.ResourceError && result !is Resource.ResourceSuccess) {
                _events.emit(MainEvents.Event.ShowLoading)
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

    /**
     * For example, content "x" with an empty type leaves searchResult unchanged; the mapper's
     * result may itself be null.
     */
    fun parseSearchContent() {
            if (searchContent.isNotEmpty() && searchContentType.isNotEmpty()) {
                _searchResult.value = mapper.map(searchContent, searchContentType)
            }
        }

    /**
     * Reads the current class list and selects its first entry; an empty list leaves the selection
     * as it is.
     */
    fun clearAllClasses() {
            val allClasses = classesRepository.classes.value
            if (allClasses.isNotEmpty()) {
                classesRepository.selectClass(allClasses.first())
            }
        }

    /**
     * Selects the first class whose id matches; an unknown id does nothing.
     */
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

    /**
     * The writes go straight into the repository's mutable flows; loading true with refreshing
     * false makes singleFeature !true || !false, which is true.
     */
    fun setLoadingFlags(loading: Boolean, refreshing: Boolean) {
        organizationRepository._isLoading.value = loading
        organizationRepository._isRefreshing.value = refreshing
        _showLoading.value = true
    }

    sealed class SectionAction {

        object Nothing : SectionAction()
    }
}
