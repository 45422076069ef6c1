package attachments.mapper

import app.fetch.NetworkBoundResource
import app.stream.model.StreamList
import classroom.stream.StreamListDTO

class StreamRemoteSource(
    private val repository: StreamRepository,
    val classId: String,
    val pageSize: Int,
    val pageToken: String,
) : NetworkBoundResource<StreamList, StreamListDTO>() {
    override fun map(dto: StreamListDTO): StreamList = repository.mapper.toStreamPage(dto)

    override fun canRefresh() = false

    override fun emptyResult(value: StreamListDTO?): StreamList? = StreamList()

    override suspend fun fetchPage(): StreamListDTO = repository.api.fetchPage(classId, pageSize, pageToken)
}
