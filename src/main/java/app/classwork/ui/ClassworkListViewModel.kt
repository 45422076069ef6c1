/*
 * Backs the classwork screen with a paged list of assignment items, load states, the selected
 * class and a badge count. A LivePagedListBuilder over the data source factory produces the pages.
 * The two state LiveData follow whichever data source the factory currently publishes. Listing
 * bundles these with refresh, retry and cancel actions, and refresh and retry also reset the
 * classwork badge for the selected class.
 */
package app.classwork.ui

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.DataSource
import app.auth3.AuthServiceUser
import app.auth4.AuthRepository
import app.badges.api.BadgesNotifier
import app.badges.model.BadgeItem
import app.classes.model.ClassModel
import pagination.ClassworkDataSource
import pagination.ClassworkDataSourceFactory
import app.di3.Event
import app.di3.Resource
import app.handlers.BaseViewModel
import app.pagination.Listing
import assignments.AssignmentItem
import classes.repository.ClassesRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

@Suppress("UNCHECKED_CAST")
class ClassworkListViewModel(
    authRepository: AuthRepository,
    val classesRepository: ClassesRepository,
    val assignmentsDataSourceFactory: ClassworkDataSourceFactory,
    mapper: AttachmentsUiMapperHolder,
    private val badgesNotifier: BadgesNotifier
) : BaseViewModel() {

    var refreshToken = 0

    val state: Listing<AssignmentItem>

    val assignments: LiveData<PagedList<AssignmentItem>>
    val networkState: LiveData<Resource<Any>>
    val initialLoadState: LiveData<Resource<Any>>

    val authFlow: StateFlow<AuthServiceUser>

    val sortOrders = intArrayOf(0x01, 0x02)

    /**
     * Private writable side of badgeCount. Both names refer to the same object.
     */
    private val badgeCountSource: MediatorLiveData<BadgeItem> = MediatorLiveData()
    val badgeCount: LiveData<BadgeItem> = badgeCountSource

    // Only classes with a non-empty name are passed on
    val classes: LiveData<Event<ClassModel>> =
        classesRepository.selectedClassFlow
            .filterNotNull()
            .filter { it.peekContent().className.isNotEmpty() }
            .asLiveData()

    init {
        // Pages hold 20 items, and the first load asks for 60, which is three pages. With no
        // placeholders the list holds only loaded items. Int.MAX_VALUE as the max size means
        // loaded pages are never dropped.
        val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setInitialLoadSizeHint(60)
            .setEnablePlaceholders(false)
            .setPrefetchDistance(20)
            .setMaxSize(Int.MAX_VALUE)
            .build()

        // Page loads run on the IO thread executor rather than the main thread.
        assignments = LivePagedListBuilder(
            assignmentsDataSourceFactory as DataSource.Factory<Int, AssignmentItem>,
            config
        ).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
            .build()


        // switchMap re-targets whenever the factory publishes a new data source, for example after
        // invalidateSource. Observers then see the new source's networkState without having to
        // subscribe again.
        networkState = Transformations.switchMap(
            assignmentsDataSourceFactory.liveData as LiveData<ClassworkDataSource>,
            AssignmentsSelector()
        )

        // Same switching as networkState, but it follows each source's initialState.
        initialLoadState = Transformations.switchMap(
            assignmentsDataSourceFactory.liveData as LiveData<ClassworkDataSource>,
            AssessmentsSelector()
        )

        // Refresh and retry act on the factory, which owns the current data source, and both then
        // reset the badge.
        state = Listing(
            pagedList = assignments,
            resourceState = networkState,
            refreshState = initialLoadState,
            refresh = {
                assignmentsDataSourceFactory.invalidateSource()
                refreshBadges()
            },
            retry = {
                assignmentsDataSourceFactory.retryLoad()
                refreshBadges()
            },
            clearCoroutineJobs = assignmentsDataSourceFactory::cancelJob
        )

        // authFlow must be set before any holder is created, because createLifecycleViewHolder
        // reads its value.
        this.authFlow = authRepository.authFlow
        // Resets the badge once when the view model is built, for whatever class is selected then.
        refreshBadges()

        (badgeCount as MediatorLiveData<BadgeItem>).addSource(
            badgesNotifier.badge.asLiveData()
        ) { badgeCountSource.value = it }
    }

    fun refreshBadges() {
        // Reads the selected class id at call time, so after a class change the badge reset
        // applies to the new class.
        badgesNotifier.resetBadge(
            classesRepository.selectedClassFlow.value.peekContent().id,
            "classwork",
            viewModelScope
        )
    }

    private class AssignmentsSelector :
        Function<ClassworkDataSource, LiveData<Resource<Any>>> {
        /**
         * Exposes the current data source's networkState.
         */
        override fun apply(input: ClassworkDataSource): LiveData<Resource<Any>> {
            return input.networkState
        }
    }

    private class AssessmentsSelector :
        Function<ClassworkDataSource, LiveData<Resource<Any>>> {
        /**
         * Exposes the current data source's initialState.
         */
        override fun apply(input: ClassworkDataSource): LiveData<Resource<Any>> {
            return input.initialState
        }
    }
}
