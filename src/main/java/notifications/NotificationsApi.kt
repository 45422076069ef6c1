/*
 * Retrofit interface with one suspend GET for notifications; Retrofit omits a query parameter
 * whose value is null.
 */
package notifications

import app.notifications.remote.NotificationsResponse
import retrofit2.Response as y
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface NotificationsApi {
    @f_2("v2/s/[section_id]/notifications.json")
    suspend fun fetchNotifications(
        @t_2("page_no") page: Int?,
        @t_2("page_size") page_size: Int?
    ): y<NotificationsResponse>
}
