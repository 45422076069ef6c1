package attachments.mapper

import app.fetch.NetworkBoundResource
import app.stream.model.StreamList
import classroom.stream.StreamListDTO

/** A page of the selected class's stream, of one stream type (all types when unspecified). */
class StreamsByTypeSource(
    private val repository: Navigator,
    val pageToken: String?,
    val pageSize: Int,
    val streamType: String,
) : NetworkBoundResource<StreamList, StreamList, StreamListDTO>() {
    override fun fromCloud(cloud: StreamListDTO?): StreamList = repository.mapper.toStreamPage(cloud)

    override fun isFetchAllowed() = false

    /**
     * The disk side is always an empty StreamList; stored data is never read.
     */
    override fun fromDisk(disk: StreamList?): StreamList = StreamList()

    /**
     * A null page token is sent as an empty string.
     */
    override suspend fun fetchCloud() = repository.api.getStreams(pageToken.orEmpty(), pageSize, streamType)
}
