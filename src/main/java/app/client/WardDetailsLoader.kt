package app.client

import app.network.dto.RoomsInfoDto
import app.fetch.NetworkBoundResource
import app.rooms.RoomsUser

class WardDetailsLoader(
    private val repository: WardRepository,
): NetworkBoundResource<Any?>() {

    override suspend fun fetchCloud(): Any {
        return repository.api.getWhoAmI()
    }

    override fun fromCloud(item: Any?): Any {
        val roomsDetails: RoomsInfoDto? = item as RoomsInfoDto?

        val roomsUser = RoomsUser(
            roomsDetails?.userId.orEmpty(),
            roomsDetails?.personId.orEmpty(),
            roomsDetails?.districtId.orEmpty(),
            roomsDetails?.clientId.orEmpty(),
            roomsDetails?.firstName.orEmpty(),
            roomsDetails?.lastName.orEmpty(),
            roomsDetails?.email.orEmpty(),
            roomsDetails?.avatarUrl.orEmpty(),
            roomsDetails?.entityType.orEmpty(),
            roomsDetails?.updatedAt.orEmpty(),
            roomsDetails?.archivedAt.orEmpty()
        )

        repository.detailsState.value = roomsUser
        return repository.details.value
    }

    override fun fromDisk(data: Any?): Any {
        return RoomsUser()
    }
}
