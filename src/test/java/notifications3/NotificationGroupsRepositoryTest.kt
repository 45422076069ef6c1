/*
 * Reads the district's push groups through NotificationGroupsResource on a
 * NotificationsRepository. It then subscribes the device to one group and unsubscribes it. After
 * each toggle, it checks both the backend's group_subscriptions record and the isChecked flag of
 * the matching row in the primary DAO.
 */
package notifications3

import app.di3.Resource
import app.wards.mapper.WardMapper
import backend.StandInTest
import groups.remote.GroupsApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationGroupsRepositoryTest : StandInTest() {

    @Test
    fun loadsTheDistrictsPushGroupsThenSubscribesAndUnsubscribesTheDevice() = runBlocking {
        signIn()
        val dao = app.appComponent.blackHatDb().getPrimaryDao()
        val repository = NotificationsRepository(
            app.appComponent.retrofitProvider.get().create(GroupsApi::class.java), dao, WardMapper(), 3233)

        val groups = withTimeout(20_000) {
            // Waits for the first success that actually has groups, skipping any success whose
            // list is still empty.
            NotificationGroupsResource(repository).flow
                .first { it is Resource.ResourceSuccess && it.data.isNotEmpty() }
        }.data!!
        assertEquals(listOf("District news", "Athletics", "Lunch menus"), groups.map { it.name })
        assertEquals(listOf(11L, 11L, 12L), groups.map { it.orgId })

        withTimeout(20_000) {
            // Subscribing stores the group name under key "77" in the backend's subscriptions and
            // sets row 502 in the DAO to checked. Unsubscribing empties that array and clears the
            // flag.
            repository.toggleNotificationGroup("Athletics", 502, 77, true).first { it is Resource.ResourceSuccess }
        }
        assertEquals("Athletics", server.data.getAsJsonObject("group_subscriptions").getAsJsonArray("77").single().asString)
        assertTrue(dao.getById(502)!!.isChecked)

        withTimeout(20_000) {
            repository.toggleNotificationGroup("Athletics", 502, 77, false).first { it is Resource.ResourceSuccess }
        }
        assertEquals(0, server.data.getAsJsonObject("group_subscriptions").getAsJsonArray("77").size())
        assertFalse(dao.getById(502)!!.isChecked)
    }
}
