/*
 * Bundles the directory API with the mapper that builds pages.
 */
package app.directories

import app.providers.PagedFeedMapper

class DirectoryRepository(
    val api: DirectoryApi,
    val mapper: PagedFeedMapper
)
