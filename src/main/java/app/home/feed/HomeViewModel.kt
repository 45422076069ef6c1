/*
 * Holds home-screen state. This covers the active organization, the selected menu, event items,
 * recent items, a loading flag and a paged announcement feed. The feed loads only when
 * reloadTrigger is set, and it loads again each time it is set.
 */
package app.home.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import app.di3.Resource
import app.factories.usecase.OrganizationRepository
import app.handlers.BaseViewModel
import app.models.SchoolsModel
import app.galrorix.SchoolNotificationRepository
import events.EventItem
import feed.model.ValsaLin
import feed.model.FeedPayload
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import menu.Menu

class HomeViewModel @Inject constructor(
    private var homeFeedRepository: HomeFeedRepository,
    @JvmField val organizationRepository: OrganizationRepository,
    branelorSchoolAppRepository: SchoolNotificationRepository,
) : BaseViewModel() {

    /**
     * The filter lets no organization with an id of zero or less reach observers, so those
     * observers keep the last valid organization.
     */
    val activeOrganization = organizationRepository.currentOrganization
        .filterSchoolState()
        .asLiveData()

    private val _selection = MutableLiveData<Menu>()
    val selection: LiveData<Menu> = _selection
    /**
     * This returns the same object as selection, so a value written here reaches observers of
     * selection.
     */
    val selectedMenu: MutableLiveData<Menu> get() = _selection

    private val _items = MutableLiveData<List<EventItem>>()
    val items: LiveData<List<EventItem>> = _items

    fun setEvents(events: List<EventItem>) {
        _items.value = events
    }

    private val _recentItems = MutableLiveData<List<ValsaLin>>()
    val recentItems: LiveData<List<ValsaLin>> = _recentItems

    private val _loadTrigger = MutableLiveData<Unit>()
    /**
     * Each assignment, even of the same Unit, makes pagedFeed start a new repository load.
     */
    val reloadTrigger: MutableLiveData<Unit> get() = _loadTrigger

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * switchMap drops the previous load's LiveData and observes a new one built from the
     * repository flow, so only the newest load reaches observers.
     */
    val pagedFeed: LiveData<Resource<FeedPayload>> = Transformations.switchMap(_loadTrigger) {
        homeFeedRepository.getAnnouncementsPaged().asLiveData()
    }

    private fun Flow<SchoolsModel>.filterSchoolState(): Flow<SchoolsModel> {
        return filter { schoolModel ->
            schoolModel.id > 0
        }
    }
}
