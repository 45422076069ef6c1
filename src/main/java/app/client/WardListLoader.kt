package app.client

import app.network.dto.WardsResponseDto
import app.fetch.NetworkBoundResource
import app.rooms.Ward

class WardListLoader(
    private val repository: WardRepository,
) : NetworkBoundResource<Any?>() {

    override suspend fun fetchCloud(): Any {
        val client = repository.clientId
        val urnClient = "urn:branelor:global:sso:client:$client"
        return repository.api.getAvailableWards(urnClient)
    }

    override fun fromCloud(item: Any?): Any {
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

    override suspend fun loadFromDisk(): Any {
        return repository.wardsState
    }

    override suspend fun saveCallResult(item: Any?) {
        val wardsNotNull = item as List<Ward>
        repository.wardsState.value = wardsNotNull
        if (wardsNotNull.isNotEmpty()) {
            repository.selectWard(wardsNotNull.first())
        }
    }
}
