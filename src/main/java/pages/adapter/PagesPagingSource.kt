/*
 * Supplies page lists through NetworkBoundResource, fetching through the repository's API and
 * turning cloud or disk data into lists.
 */
package pages.adapter

import app.fetch.NetworkBoundResource
import page.model.Page
import pages.api.PagesResponse

class PagesPagingSource(val repository: PagesRepository) : NetworkBoundResource<List<Page>, Any, PagesResponse>() {
    override suspend fun fetchCloud() = repository.pagesAPI.fetchPages()

    override fun fromCloud(any: PagesResponse?) = (any as? PagesResponse)?.pages ?: listOf()
    /**
     * A null disk value becomes an empty list rather than null.
     */
    override fun fromDisk(any: Any?) = any as List<Page>? ?: listOf()
    override fun isFetchAllowed() = false

}
