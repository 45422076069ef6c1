/*
 * Turns stored notification group entities into domain groups. Each list the source emits is
 * mapped through the repository's mapper and re-emitted while it is collected, and nothing runs
 * until collection starts.
 */
package notifications3

import app.school.model.NotificationGroupEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.notifications.model.NotificationGroup

class NotificationGroupsFlow(
    private val source: Flow<List<NotificationGroupEntity>>,
    private val mapper: NotificationsRepository
) : Flow<List<NotificationGroup>> {
    override suspend fun collect(
        collector: FlowCollector<List<NotificationGroup>>
    ) {
        source.collect {
            collector.emit(
                mapper.mapper.mapList(it)
            )
        }
    }
}
