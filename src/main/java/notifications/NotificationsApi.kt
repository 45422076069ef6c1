package notifications

import app.notifications.remote.NotificationsResponse
import ar.f_2
import ar.t_2
import yq.y

interface NotificationsApi {
    @f_2("v2/s/[section_id]/notifications.json")
    suspend fun fetchNotifications(
        @t_2("page_no") page: Int?,
        @t_2("page_size") page_size: Int?
    ): y<NotificationsResponse>
}
