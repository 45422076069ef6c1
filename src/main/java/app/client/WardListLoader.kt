/*
 * Loads the wards available to the repository's client and maps each one to a Ward, using empty
 * strings for missing fields. It stores the list in the repository's wards flow and selects the
 * first ward. That in-memory flow also serves as the disk source.
 */
package app.client

import app.network.dto.WardsResponseDTO as WardsResponseDto
import app.fetch.NetworkBoundResource
import retrofit2.Response
import app.rooms.Ward
import kotlinx.coroutines.flow.Flow

class WardListLoader(
    private val repository: WardRepository,
) : NetworkBoundResource<Any?, Any?, WardsResponseDto>() {

    override suspend fun fetchCloud(): Response<WardsResponseDto> {
        val client = repository.clientId
        // For clientId 42 this sends urn:branelor:global:sso:client:42.
        val urnClient = "urn:branelor:global:sso:client:$client"
        return repository.api.getAvailableWards(urnClient)
    }

    override fun fromCloud(item: WardsResponseDto?): Any {
        val wardsResponse: WardsResponseDto? = item as WardsResponseDto?
        val networkObject = wardsResponse?.wards?.map { ward ->
            Ward(
                ward.userId.orEmpty(),
                ward.firstName.orEmpty(),
                ward.lastName.orEmpty()
            )
        }

        return networkObject.orEmpty()
    }

    override fun fromDisk(data: Any?): Any {
        return (data as List<Ward>?).orEmpty()
    }

    override suspend fun loadFromDisk(): Flow<Any?> {
        return repository.wardsState
    }

    override suspend fun saveCallResult(item: Any?) {
        val wardsNotNull = item as List<Ward>
        repository.wardsState.value = wardsNotNull
        // An empty list leaves the previous selection, and the ward set on the interceptor,
        // unchanged.
        if (wardsNotNull.isNotEmpty()) {
            repository.selectWard(wardsNotNull.first())
        }
    }
}
