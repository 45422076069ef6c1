/*
 * Fetches one page of the directory list from the API and maps the response into a DirectoryPage
 * tagged with the requested page number. The disk side always returns an empty page.
 */
package app.directories

import app.directory.DirectoryPage
import app.fetch.NetworkBoundResource
import retrofit2.Response
import staff.response.StaffDirectoryResponse

class PagedDirectoryRequest(
    private val repository: DirectoryRepository,
    private val page: Int,
    private val filterId: Long?,
    private val pageSize: Int
) : NetworkBoundResource<DirectoryPage, StaffDirectoryResponse, StaffDirectoryResponse>() {

    override suspend fun fetchCloud(): Response<StaffDirectoryResponse> =
        repository.api.getDirectories(filterId = filterId, page = page, pageSize = pageSize)

    override fun fromCloud(cloud: StaffDirectoryResponse?): DirectoryPage {
        // Requires a non-null body, because the !! throws on null.
        return repository.mapper.toPagedItems(cloud!!, page)
    }

    override fun fromDisk(disk: StaffDirectoryResponse?) = DirectoryPage()

    override fun isFetchAllowed() = false
}
