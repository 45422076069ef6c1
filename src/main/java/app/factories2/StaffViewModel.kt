/*
 * Exposes the current organization and section as LiveData, holds the class list and selected
 * class, and drives a paged staff list filtered by class. Selecting a class writes its id into the
 * shared data-source factory and invalidates it, which makes the paged list reload. State and
 * refresh state follow whichever paging source the factory most recently published.
 */
package app.factories2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import app.factories.IdentifiedName
import app.factories.IdentifiedNameFactory
import app.factories.usecase.OrganizationRepository
import app.handlers.BaseViewModel
import app.models.SchoolsModel
import app.models.SectionModel
import app.pagination.Listing
import app.providers3.StaffMemberViewModel
import com.branelor.media.staff.ui.model.StaffMemberUI
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.providers3.StaffMemberPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

@Suppress("UNCHECKED_CAST")
class StaffViewModel(organizationRepository: OrganizationRepository, val staffDataSourceFactory: StaffMemberViewModel, val mapper: IdentifiedNameFactory) : BaseViewModel() {

    val organization: LiveData<SchoolsModel> = OrganizationFlow(organizationRepository.currentOrganization.filterNotNull()).asLiveData()
    val organizationStatus: LiveData<SectionModel> = OrganizationStatusFlow(organizationRepository.currentTab.filterNotNull()).asLiveData()

    val selectedClass = MutableLiveData<IdentifiedName>()
    @JvmField
    val classes = MutableLiveData<List<IdentifiedName>>()

    /**
     * staffPagingData is declared further down, but onCleared only runs after construction, so it
     * is set by then.
     */
    override fun onCleared() {
        staffPagingData.clearCoroutineJobs()
    }

    fun getClasses(): Array<IdentifiedName> = classes.value.orEmpty().toTypedArray()

    fun selectClass(item: IdentifiedName?) {
        // Matches by id against the current classes, so a null item or one not in the list sets
        // the selection to null.
        selectedClass.value = getClasses().firstOrNull { item != null && it.id == item.id }
        val classId = selectedClass.value?.id
        // The id is only reassigned when it differs, but the source is invalidated on every call,
        // so picking the same class again still reloads.
        if (classId != staffDataSourceFactory.classId) {
            staffDataSourceFactory.classId = classId
        }
        staffDataSourceFactory.invalidateSource()
    }

    // Passes on only organizations that carry a valid id.
    class OrganizationFlow(private val upstream: Flow<SchoolsModel>) : Flow<SchoolsModel> {
        override suspend fun collect(collector: FlowCollector<SchoolsModel>) {
            upstream.collect(OrganizationFlowCollector(collector))
        }

        class OrganizationFlowCollector(private val downstream: FlowCollector<SchoolsModel>) : FlowCollector<SchoolsModel> {
            override suspend fun emit(value: SchoolsModel) {
                // Values failing the check are skipped silently, e.g. an id of 0 never reaches the
                // LiveData, so observers keep the last valid value.
                if (value.id > 0L) downstream.emit(value)
            }
        }
    }

    // Passes on only sections that carry a valid id.
    class OrganizationStatusFlow(private val upstream: Flow<SectionModel>) : Flow<SectionModel> {
        override suspend fun collect(collector: FlowCollector<SectionModel>) {
            upstream.collect(OrganizationStatusFlowCollector(collector))
        }

        class OrganizationStatusFlowCollector(private val downstream: FlowCollector<SectionModel>) : FlowCollector<SectionModel> {
            override suspend fun emit(value: SectionModel) {
                if (value.id > 0L) downstream.emit(value)
            }
        }
    }

    /**
     * Pages of 20 with a prefetch distance of 20, a first load of 60 items, no placeholders and no
     * cap on items held.
     */
    val staffPagingData: Listing<StaffMemberUI> = Listing(
        LivePagedListBuilder(
            staffDataSourceFactory as DataSource.Factory<Int, StaffMemberUI>,
            PagedList.Config.Builder()
                .setPageSize(20)
                .setPrefetchDistance(20)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(20 * 3)
                .setMaxSize(Int.MAX_VALUE)
                .build()
        ).build(),
        Transformations.switchMap(staffDataSourceFactory.liveData as LiveData<StaffMemberPagingSource>) { it.state },
        Transformations.switchMap(staffDataSourceFactory.liveData as LiveData<StaffMemberPagingSource>) { it.refreshState },
        { staffDataSourceFactory.invalidateSource() },
        { staffDataSourceFactory.retryLoad() },
        { staffDataSourceFactory.cancelJob() }
    )
    val staffList = staffPagingData.pagedList
    val networkState = staffPagingData.refreshState
}
