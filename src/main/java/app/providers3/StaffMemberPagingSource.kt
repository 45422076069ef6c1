/*
 * Supplies staff-member pages to the shared list pagination base class. fetchPage chooses a
 * directory request and returns its flow of resource-wrapped directory pages. The extension
 * overrides let the base class read the items, total count and last page from each DirectoryPage.
 * Items become UI models through the injected mapper. classId and term are fixed at construction,
 * so a different filter needs a new instance.
 */
package app.providers3

import com.branelor.media.staff.ui.model.StaffMemberUI
import app.di3.Resource
import app.directories.DirectoryRepository
import app.directories.PagedDirectoryRequest
import app.directories.SearchDirectoryRequest
import app.directory.DirectoryPage
import kotlinx.coroutines.flow.Flow
import app.pagination.BaseListDataSource

class StaffMemberPagingSource(
    private val repository: DirectoryRepository,
    private val staffDataMapper: StaffDataMapper,
    private val classId: Long?,
    private val term: String?
) : BaseListDataSource<StaffMemberUI, DirectoryPage>() {
    // A search term switches from the plain paged listing to the search request
    override fun fetchPage(
        page: Int,
        pageSize: Int
    ): Flow<Resource<DirectoryPage>> {
        // An empty string is treated the same as null, so it also takes the plain paged listing.
        return (if (term.isNullOrEmpty()) {
            PagedDirectoryRequest(repository, page, classId, pageSize)
        } else {
            SearchDirectoryRequest(repository, page, classId, term)
        }).flow
    }

    override fun DirectoryPage.toItems(): List<StaffMemberUI> {
        return staffDataMapper.mapStaffListToUi(contacts)
    }

    override fun DirectoryPage.totalCount(): Int = totalCount
    /**
     * The base class reads the last page from the page's currentOffset field.
     */
    override fun DirectoryPage.lastPage(): Int = currentOffset
}
