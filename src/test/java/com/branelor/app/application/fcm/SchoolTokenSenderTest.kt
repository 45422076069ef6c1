/*
 * Sends an FCM token through sendSchoolToken and reads the first device that the notification
 * repository emits. A non-empty token must register exactly one server device, whose id becomes
 * defaultDeviceId and whose token is stored as the latest. An empty token must register no device.
 */
package com.branelor.app.application.fcm

import backend.StandInTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchoolTokenSenderTest : StandInTest() {

    @Test
    fun aNewTokenIsRegisteredAsThePushDevice() = runBlocking {
        val repository = app.appComponent.schoolNotificationRepository()

        sendSchoolToken("fcm-token-1", repository)
        val device = withTimeout(20_000) { repository.notificationDevice.first() }

        // single() fails the test if zero devices or more than one device were registered.
        val registered = server.sections.devices.single().asJsonObject
        assertEquals("fcm-token-1", registered.get("fcm_token").asString)
        assertEquals(registered.get("id").asLong, device.defaultDeviceId)
        assertEquals("fcm-token-1", app.appComponent.blackHatDb().getTertiaryDao().getLatest()!!.fcmToken)
    }

    @Test
    fun aDeviceWithoutATokenIsRefusedAndStaysUnregistered() = runBlocking {
        val repository = app.appComponent.schoolNotificationRepository()

        sendSchoolToken("", repository)
        val device = withTimeout(20_000) { repository.notificationDevice.first() }

        assertEquals(0, server.sections.devices.size())
        // -1 is the defaultDeviceId the flow emits when no device was registered.
        assertEquals(-1L, device.defaultDeviceId)
    }
}
