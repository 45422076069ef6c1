package groups.remote

import notifications2.EnableNotificationGroupRequestBody
import notifications2.NotificationsResponse
import notifications2.ToggleNotificationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GroupsApi {

    /**
     * Deletes the notification group for the given device
     */
    @DELETE("v1/groups/{notification_group_id}.json")
    suspend fun getGroup(
        @Path("notification_group_id") id: Long?,
        @Query("device_id") deviceId: Long?
    ): Response<ToggleNotificationResponse>

    /**
     * Posts notification groups for the given device
     */
    @POST("v1/groups.json")
    suspend fun createGroup(
        @Query("device_id") deviceId: Long?,
        @Body body: EnableNotificationGroupRequestBody
    ): Response<ToggleNotificationResponse>

    /**
     * Gets all notification groups for that parent organization
     */
    @GET("v1/p/{parent_organization_id}/groups.json")
    suspend fun getParentOrganizationGroups(
        @Path("parent_organization_id") id: Long?,
    ): Response<NotificationsResponse>

}
