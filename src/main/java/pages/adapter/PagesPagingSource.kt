package pages.adapter

import app.fetch.NetworkBoundResource
import pages.api.PagesResponse

class PagesPagingSource(val repository: PagesRepository) : NetworkBoundResource() {
    override suspend fun fetchCloud() = repository.pagesAPI.fetchPages()

    override fun fromCloud(any: Any?) = (any as? PagesResponse)?.pages ?: listOf()
    override fun fromDisk(any: Any?) = any as List<PagesResponse>? ?: listOf()
    override fun isFetchAllowed() = false

}
