/*
 * Converts notification group entities into NotificationGroup models. A null list yields an empty
 * list, and a null entity still yields an item. In that case the name is empty and the other
 * fields come from j_2 applied to null.
 */
package app.wards.mapper

import androidx.lifecycle.j_2
import app.notifications.model.NotificationGroup
import app.school.model.NotificationGroupEntity

class WardMapper {

    fun mapList(list: List<NotificationGroupEntity>?): List<NotificationGroup> {
        // This returns an empty list, never null, so callers need no null check.
        return list?.map { toItem(it) } ?: emptyList()
    }

    /**
     * Every field read is null-safe, so a null entity does not throw here.
     */
    fun toItem(entity: NotificationGroupEntity?): NotificationGroup {
        return NotificationGroup(
            id = j_2.A(entity?.id),
            name = entity?.name.orEmpty(),
            isSubscribed = j_2.C(entity?.isChecked),
            orgId = j_2.A(entity?.orgId)
        )
    }
}
