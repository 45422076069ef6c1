/*
 * Loads the signed-in user's profile from the whoami endpoint and flattens it into a RoomsUser. It
 * publishes that user through the repository's details state flow and returns it.
 */
package app.client

import app.network.dto.RoomsInfoDTO as RoomsInfoDto
import app.fetch.NetworkBoundResource
import retrofit2.Response
import app.rooms.RoomsUser

class WardDetailsLoader(
    private val repository: WardRepository,
): NetworkBoundResource<Any?, Any?, RoomsInfoDto>() {

    override suspend fun fetchCloud(): Response<RoomsInfoDto> {
        return repository.api.getWhoAmI()
    }

    override fun fromCloud(item: RoomsInfoDto?): Any {
        // A null response still builds a RoomsUser, with every field set to an empty string.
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
        // Reads back through the read-only view of the same flow, so this returns the user set on
        // the line above.
        return repository.details.value
    }

    override fun fromDisk(data: Any?): Any {
        // Nothing is kept on disk, so this side hands back a default RoomsUser.
        return RoomsUser()
    }
}
