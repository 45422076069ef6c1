/*
 * Loads notification groups for the repository's user through the network-bound resource flow. The
 * cloud response becomes domain groups, with defaults filling any missing fields. Saving publishes
 * the list to the repository's state and rewrites the stored rows, keeping each group's checked
 * flag. Disk reads observe the DAO and map the entities back to domain groups.
 */
package notifications3

import app.fetch.NetworkBoundResource
import app.school.model.NotificationGroupEntity
import kotlinx.coroutines.flow.Flow
import app.notifications.model.NotificationGroup
import notifications2.NotificationsResponse
import retrofit2.Response

class NotificationGroupsResource(
    private val repository: NotificationsRepository
) : NetworkBoundResource<
        List<NotificationGroup>,
        List<NotificationGroupEntity>,
        NotificationsResponse
        >() {

    override suspend fun saveCallResult(domain: List<NotificationGroup>) {
        val item = domain
        // The in-memory state is updated before the database, so collectors of notificationGroups
        // see the new list even before the stored rows change.
        repository.groupsState.value = item
        // keep the checked state of groups that are already stored
        val existingEntities = repository.notificationGroupsDao.getAll() ?: emptyList()
        // If stored group 5 is checked and the response holds 5 and 9, then 5 stays checked and 9
        // starts unchecked.
        val entities = item.map { group ->
            NotificationGroupEntity(
                id = group.id,
                name = group.name,
                isChecked = existingEntities.find { it.id == group.id }?.isChecked
                    ?: false,
                orgId = group.orgId
            )
        }
        // The old rows are deleted before insert, so groups missing from the response are dropped.
        // Their checked flags were captured above.
        repository.notificationGroupsDao.deleteAll()
        repository.notificationGroupsDao.insertAll(entities)
    }

    override fun fromCloud(
        response: NotificationsResponse?
    ): List<NotificationGroup> {
        // A null response or null groups gives an empty list, and null fields become 0 or "".
        return response?.groups?.map {
            NotificationGroup(
                id = it.id ?: 0,
                name = it.name ?: "",
                orgId = it.orgId ?: 0,
            )
        } ?: emptyList()
    }

    override fun fromDisk(entities: List<NotificationGroupEntity>?): List<NotificationGroup> {
        return repository.mapper.mapList(entities)
    }

    override suspend fun fetchCloud(): Response<NotificationsResponse> {
        return repository.notificationsAPI.getParentOrganizationGroups(
            id = repository.userId
        )
    }

    override suspend fun loadFromDisk(): Flow<List<NotificationGroupEntity>> {
        return repository.notificationGroupsDao.observeAll()
    }

}
