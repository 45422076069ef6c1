package app.providers3

import com.branelor.media.staff.ui.model.StaffMemberUI
import common.Anchor
import app.di3.Resource
import app.directories.DirectoryRepository
import app.directories.PagedDirectoryRequest
import app.directories.SearchDirectoryRequest
import app.directory.DirectoryPage
import flow.DataFlow
import app.pagination.BaseListDataSource

class StaffMemberPagingSource(
    private val repository: DirectoryRepository,
    private val staffDataMapper: common.Anchor,
    private val classId: Long?,
    private val term: String?
) : BaseListDataSource<DirectoryPage>() {
    // A search term switches from the plain paged listing to the search request
    override fun fetchPage(
        pageSize: Int,
        page: Int
    ): DataFlow<Resource<DirectoryPage>> {
        return (if (term.isNullOrEmpty()) {
            PagedDirectoryRequest(repository, page, classId, pageSize)
        } else {
            SearchDirectoryRequest(repository, page, classId, term)
        }).result
    }

    override fun toItems(data: DirectoryPage): List<StaffMemberUI> {
        return staffDataMapper.mapStaffListToUi(data.entries)
    }

    override fun getNextKey(data: DirectoryPage): Int = data.pageSize
    override fun getPrevKey(data: DirectoryPage): Int = data.page
}
