/*
 * Supplies a page of classwork stream items by calling repository.api.getClasswork with the stored
 * token (null becomes empty), size and filter, and converting the DTO through
 * repository.mapper.toStreamPage; the disk side always yields a default StreamList.
 */
package attachments.mapper

import app.fetch.NetworkBoundResource
import app.stream.model.StreamList
import classroom.stream.StreamListDTO

class StreamRemoteSource(
    private val repository: Navigator,
    val pageToken: String?,
    val pageSize: Int,
    val filter: String,
) : NetworkBoundResource<StreamList, StreamList, StreamListDTO>() {
    override fun fromCloud(cloud: StreamListDTO?): StreamList = repository.mapper.toStreamPage(cloud)

    override fun isFetchAllowed() = false

    override fun fromDisk(disk: StreamList?): StreamList = StreamList()

    override suspend fun fetchCloud() = repository.api.getClasswork(pageToken.orEmpty(), pageSize, filter)
}
