/*
 * Holds the groups API, the DAO, the mapper, the user id and the in-memory group list shared with
 * NotificationGroupsResource. Toggling a group builds a ToggleNotificationGroupResource and
 * returns its flow. That resource calls createGroup to enable a group and getGroup to disable one,
 * then marks the stored row checked or unchecked. Its disk read emits the row for groupId when one
 * exists.
 */
package notifications3

import app.db.dao.RoomDao
import app.fetch.NetworkBoundResource
import app.school.model.NotificationGroupEntity
import app.wards.mapper.WardMapper
import groups.remote.GroupsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import app.notifications.model.NotificationGroup
import notifications2.EnableNotificationGroupRequestBody
import notifications2.NotificationGroupRequestBody
import notifications2.ToggleNotificationResponse
import retrofit2.Response

class NotificationsRepository(
    val notificationsAPI: GroupsApi,
    val notificationGroupsDao: RoomDao,
    val mapper: WardMapper,
    val userId: Long
) {

    /**
     * Written by NotificationGroupsResource.saveCallResult after each successful fetch, and starts
     * empty.
     */
    val groupsState = MutableStateFlow<List<NotificationGroup>>(emptyList())

    /**
     * Read-only view of groupsState for observers.
     */
    val notificationGroups: StateFlow<List<NotificationGroup>> = groupsState

    /**
     * Each call builds a new resource with the given arguments and returns that resource's flow.
     */
    fun toggleNotificationGroup(
        notificationGroupName: String,
        groupId: Long,
        studentId: Long,
        enabled: Boolean
    ) = ToggleNotificationGroupResource(
        studentId = studentId,
        groupName = notificationGroupName,
        groupId = groupId,
        repository = this,
        enabled = enabled
    ).flow

    class ToggleNotificationGroupResource(
        private val enabled: Boolean,
        private val repository: NotificationsRepository,
        private val groupId: Long,
        private val studentId: Long,
        private val groupName: String
    ) : NetworkBoundResource<
            NotificationGroup,
            NotificationGroupEntity,
            ToggleNotificationResponse
            >() {

        override fun fromCloud(
            response: ToggleNotificationResponse?
        ): NotificationGroup {
            // The response body is not read, so the result is a NotificationGroup built with
            // defaults.
            return NotificationGroup()
        }

        override fun fromDisk(entity: NotificationGroupEntity?): NotificationGroup {
            return repository.mapper.toItem(entity)
        }

        override suspend fun fetchCloud(): Response<ToggleNotificationResponse> {
            return if (enabled) {
                // Enabling sends a body named after groupName, with studentId passed as deviceId.
                repository.notificationsAPI.createGroup(
                    deviceId = studentId,
                    body = EnableNotificationGroupRequestBody(
                        group = NotificationGroupRequestBody(
                            name = groupName
                        )
                    )
                )
            } else {
                // Disabling calls getGroup with the group id and the same deviceId.
                repository.notificationsAPI.getGroup(
                    id = groupId,
                    deviceId = studentId,
                )
            }
        }

        override suspend fun loadFromDisk(): Flow<NotificationGroupEntity> {
            return flow {
                // If no row exists for groupId, the flow completes without emitting.
                val item = repository.notificationGroupsDao.getById(groupId)
                if (item != null) emit(item)
            }
        }

        // Only the stored checked flag for groupId changes, following enabled; the domain value is
        // not read.
        override suspend fun saveCallResult(domain: NotificationGroup) {
            if (enabled) {
                repository.notificationGroupsDao.markChecked(groupId)
            } else {
                repository.notificationGroupsDao.markUnchecked(groupId)
            }
        }
    }

}
