package notifications2

import em.b_2

internal data class EnableNotificationGroupRequestBody(
    @field:b_2("group")
    private val group: NotificationGroupRequestBody?,
)
