package notifications3

import app.fetch.NetworkBoundResource
import app.school.model.NotificationGroupEntity
import kotlinx.coroutines.flow.Flow
import notificationmodels.NotificationGroup
import notifications2.NotificationsResponse

class NotificationGroupsResource(
    private val repository: NotificationsRepository
) : NetworkBoundResource<
        NotificationsResponse,
        List<NotificationGroup>
        >() {

    override suspend fun saveCallResult(item: List<NotificationGroup>) {
        repository.groupsState.value = item
        // keep the checked state of groups that are already stored
        val existingEntities = repository.notificationGroupsDao.getAll() ?: emptyList()
        val entities = item.map { group ->
            NotificationGroupEntity(
                id = group.id,
                name = group.name,
                isChecked = existingEntities.find { it.id == group.id }?.isChecked
                    ?: false,
                orgId = group.orgId
            )
        }
        repository.notificationGroupsDao.deleteAll()
        repository.notificationGroupsDao.insertAll(entities)
    }

    override fun mapResponse(
        response: NotificationsResponse?
    ): List<NotificationGroup> {
        return response?.groups?.map {
            NotificationGroup(
                id = it.id ?: 0,
                name = it.name ?: "",
                orgId = it.orgId ?: 0,
            )
        } ?: emptyList()
    }

    override fun mapDbEntity(entities: List<NotificationGroupEntity>): List<NotificationGroup> {
        return repository.mapper.mapList(entities)
    }

    override suspend fun fetchCloud(): NotificationsResponse {
        return repository.notificationsAPI.getParentOrganizationGroups(
            parentId = repository.userId
        )
    }

    override suspend fun loadFromDb(): Flow<List<NotificationGroupEntity>?> {
        return repository.notificationGroupsDao.observeAll()
    }

}
