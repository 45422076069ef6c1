/*
 * Checks SettingsViewModel against the server that StandInTest starts. The test signs in, selects
 * school 11, registers a push token and waits for the resulting notification device. It then
 * checks three things: choosing schools sets the database rows' checked flags, choosing a push
 * group records a subscription on the server for that device, and choosing then resetting a
 * language changes the request language. The view model's LiveData are observed forever so they
 * compute, and waitUntil runs the main looper between polls because the work completes
 * asynchronously.
 */
package app.settings

import app.factories.IdentifiedName
import app.factories.Language
import app.factories.Notification
import backend.StandInTest
import com.branelor.app.application.fcm.sendSchoolToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest : StandInTest() {

    /**
     * Polls condition for up to 20 seconds, running queued main-thread work and sleeping 20 ms
     * between checks. It returns silently on timeout, so the assertions after it report any
     * failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theChosenSchoolsAndPushGroupsAreSavedAndSyncedAndResetGivesBackTheDefaultLanguage() = runBlocking {
        signIn()
        select(11)
        // Registering a token makes the notification repository produce the device whose
        // defaultDeviceId the settings are expected to select.
        sendSchoolToken("fcm-token-1", app.appComponent.schoolNotificationRepository())
        val device = withTimeout(20_000) { app.appComponent.schoolNotificationRepository().notificationDevice.first() }
        val settings = app.appComponent.viewModelProviderFactory().create(SettingsViewModel::class.java)
        settings.selectedSchoolId.observeForever { }
        settings.notificationGroups.observeForever { }
        settings.schoolsWithActiveStatus.observeForever { }
        settings.schools.observeForever { }
        // Waits until the selected id equals the device's default id and two schools are loaded,
        // which are ids 11 and 12 as checked below.
        waitUntil { settings.selectedSchoolId.value == device.defaultDeviceId && settings.schools.value?.size == 2 }

        // Only the high school stays among "my schools".
        settings.setMySchools(listOf(IdentifiedName(12, "Southeast High School")))
        val dao = app.appComponent.blackHatDb().getSecondaryDao()
        // The DAO call suspends, so each poll runs it in runBlocking. The pairs are compared in
        // order, so 11 must be unchecked and 12 checked.
        waitUntil { runBlocking { dao.getSchools().map { it.schoolEntity.id to it.schoolEntity.checked } } == listOf(11L to false, 12L to true) }
        assertEquals(listOf(11L to false, 12L to true), dao.getSchools().map { it.schoolEntity.id to it.schoolEntity.checked })

        // The athletics group is chosen: the device subscribes to it.
        settings.updatePushGroups(listOf(Notification(502, "Athletics", 11)))
        // A lambda so the server's data is read again on each call, as the subscription arrives
        // later. The array is keyed by the device id turned into a string.
        val subscriptions = { server.data.getAsJsonObject("group_subscriptions")?.getAsJsonArray(device.defaultDeviceId.toString()) }
        waitUntil { subscriptions()?.size() == 1 }
        assertEquals("Athletics", subscriptions()!!.single().asString)

        // A language chosen, then the settings reset: the requests go out in the default language again.
        val organizations = app.appComponent.organizationRepository()
        settings.updateLanguage(Language(2, "Español", "es"))
        assertEquals("es", organizations.interceptor.language)
        // A default Language() acts as the reset: the interceptor's language becomes empty and the
        // current language id becomes -1.
        settings.updateLanguage(Language())
        assertEquals("", organizations.interceptor.language)
        assertEquals(-1L, organizations.currentLanguage.value.id)
    }
}
