package notifications2

import em.b_2

internal data class NotificationGroupRequestBody(
    @field:b_2("name")
    private val name: String? = null
)
