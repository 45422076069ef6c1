/*
 * Holds an events screen's state: the current organization and tab, a paged event list, loading
 * flags, and one selected event filter. Events load in pages of 20 from the factory's paging
 * source. selectDate sets the factory's date filter and invalidates the source, which reloads the
 * pages. Listing bundles the paged list with the source's state streams and its invalidate, retry
 * and cancel actions. A choice goes from selectEvent into selectedEvent and reaches the base
 * calendar view model through getEvents.
 */
package app.events.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.calendar2.BaseCalendarViewModel
import app.calendar.sync.CalendarRepository
import eventmodels.EventItem
import jalrizo.EventsPagingSource
import jalrizo.EventsPagingSourceFactory
import androidx.paging.DataSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filter
import app.factories.IdentifiedNameFactory
import app.models.FilterModel
import app.factories.usecase.OrganizationRepository
import app.pagination.Listing
import app.filters.dialog.FilterDialog
import com.branelor.media.events.ui.EventsFragment
import com.branelor.southeastky.R

/**
 * The casts below treat the factory as a DataSource.Factory of Int keys to EventItem, and its
 * liveData as LiveData of EventsPagingSource, so the unchecked warnings are suppressed.
 */
@Suppress("UNCHECKED_CAST")
class EventsViewModel(
    calendarRepository: CalendarRepository,
    organizationRepository: OrganizationRepository,
    val eventsDataSourceFactory: EventsPagingSourceFactory,
    private val mapper: IdentifiedNameFactory
) : BaseCalendarViewModel(calendarRepository) {

    // Only values with a valid id are passed on
    internal val organizations =
        organizationRepository.currentOrganization.filter { it.id > 0L }.asLiveData()
    /**
     * Null tabs and tabs whose id is zero or less are dropped before reaching observers.
     */
    internal val organizationStatus =
        organizationRepository.currentTab.filterNotNull().filter { it.id > 0L }.asLiveData()

    /**
     * Each mutable holder below is written inside this class, and observers get the read-only
     * LiveData paired with it.
     */
    internal var selectedEvent = MutableLiveData<FilterModel>()
    internal val selectedEventLive: LiveData<FilterModel> = selectedEvent
    /**
     * The filter dialog and selectEvent read the current value here, so until it is set the dialog
     * gets an empty array and every selection clears.
     */
    internal var eventList = MutableLiveData<List<FilterModel>>()
    /**
     * The first flag is flipped by the calendar menu item; the second becomes true on reload and
     * on each toggle.
     */
    internal val loadingState = MutableLiveData<Pair<Boolean, Boolean>>(false to false)
    internal val loadingStateLive: LiveData<Pair<Boolean, Boolean>> = loadingState
    internal val refreshState = MutableLiveData<EventItem>()
    internal val refreshStateLive: LiveData<EventItem> = refreshState
    internal val retryState = MutableLiveData<EventItem>()
    internal val retryStateLive: LiveData<EventItem> = retryState
    internal val networkState = MutableLiveData<EventItem>()
    internal val networkStateLive: LiveData<EventItem> = networkState

    /**
     * Placeholders are off, so the list holds only loaded items and grows as pages arrive.
     */
    private val pagedList = LivePagedListBuilder(
        eventsDataSourceFactory as DataSource.Factory<Int, EventItem>,
        PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(false)
            .build()
    ).build()
    /**
     * switchMap follows whichever source the factory's liveData holds last, so state and
     * refreshState move to each new source after invalidation.
     */
    private val eventsRepository = Listing(
        pagedList,
        (eventsDataSourceFactory.liveData as LiveData<EventsPagingSource>).switchMap { it.state },
        (eventsDataSourceFactory.liveData as LiveData<EventsPagingSource>).switchMap { it.refreshState },
        { eventsDataSourceFactory.invalidateSource() },
        { eventsDataSourceFactory.retryLoad() },
        { eventsDataSourceFactory.cancelJob() }
    )
    internal val pagedEvents = eventsRepository.pagedList
    internal val networkStatus = eventsRepository.refreshState

    override fun refresh() {
        super.refresh()
        eventsRepository.clearCoroutineJobs()
    }

    override fun reload() {
        // Clears the first flag and sets the second, for example (true, false) becomes (false,
        // true).
        loadingState.value = false to true
    }

    // One source, so that refresh() removes the very LiveData the calendar observes
    private val selectedEvents: LiveData<List<FilterModel>> by lazy { selectedEventLive.map { listOf(it) } }

    override fun getEvents(): LiveData<List<FilterModel>> = selectedEvents

    // The toolbar's filter item opens the events' filters; its calendar item shows or hides the month calendar
    fun onMenuItemClick(fragment: EventsFragment, itemId: Int) {
        when (itemId) {
            R.id.events_filter -> FilterDialog().apply {
                onFilterSelected = EventSelectedLambda(fragment)
                onDismiss = ClearSelectionLambda(fragment)
                arguments = Bundle().apply {
                    // Each loaded filter is rebuilt through mapper from its id and name.
                    putSerializable("filters", eventList.value.orEmpty().map { mapper.create(it.id, it.name) }.toTypedArray())
                    // -1 is passed when nothing is selected.
                    putLong("selected_filter_id", selectedEventLive.value?.id ?: -1L)
                }
            }.show(fragment.parentFragmentManager, FilterDialog::class.java.simpleName)
            // Flips the first flag and sets the second, for example (false, false) becomes (true,
            // true).
            R.id.events_calendar -> loadingState.value = loadingStateLive.value?.let { Pair(!it.first, true) }
        }
    }

    fun retry() {
        eventsRepository.retry()
    }

    override fun selectDate(date: String) {
        if (date != eventsDataSourceFactory.filter) {
            eventsDataSourceFactory.filter = date
        }
        // Invalidation runs even when the date is unchanged, so picking the same date again still
        // reloads the pages.
        eventsDataSourceFactory.invalidateSource()
    }

    // Selects the loaded event with the given id, or clears the selection
    internal fun selectEvent(id: Long?) {
        // A null id or no match yields null and clears the selection; when several items share the
        // id, the first one wins.
        val event = eventList.value?.firstOrNull { id != null && it.id == id }
        selectedEvent.value = event
    }

}
