/*
 * Runs AutoSubscribeWorker once through a WorkManager built on single-thread executors. Before the
 * worker runs, the user is signed in, school 11 is selected and a push device is registered. The
 * test checks that the work succeeds, that the device is subscribed to the two expected groups,
 * and that the flag is saved in encrypted preferences. The device id comes from the repository's
 * notificationDevice flow, and that same id is the key under which server.data lists the
 * subscriptions afterwards.
 */
package com.branelor.app.application.auto_subscribe

import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.StandInTest
import com.branelor.app.application.fcm.sendSchoolToken
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AutoSubscribeWorkerTest : StandInTest() {

    @Test
    fun onFirstRunTheDeviceSubscribesToTheFirstSchoolsPushGroupsAndRemembersIt() {
        signIn()
        select(11)
        // The token is sent and the first emitted device is awaited before any work is enqueued,
        // so a registered device exists when the worker starts. withTimeout fails the test after
        // 20 seconds instead of letting it hang.
        val device = runBlocking {
            sendSchoolToken("fcm-token-1", app.appComponent.schoolNotificationRepository())
            withTimeout(20_000) { app.appComponent.schoolNotificationRepository().notificationDevice.first() }
        }
        val configuration = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setTaskExecutor(Executors.newSingleThreadExecutor()).build()
        // Replaces the WorkManager singleton with one on these executors, so
        // WorkManager.getInstance below returns this instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))

        // As the main screen enqueues it when the classes part is off and the first school isn't subscribed yet.
        val request = OneTimeWorkRequest.Builder(AutoSubscribeWorker::class.java).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request).result.get()
        val end = System.currentTimeMillis() + 30_000
        // Polls for up to 30 seconds and idles the main looper on each turn so that work posted to
        // it can run. A null WorkInfo or an unfinished state keeps the loop going.
        while (workManager.getWorkInfoById(request.id).get()?.state?.isFinished != true && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
        val subscribed = server.data.getAsJsonObject("group_subscriptions").getAsJsonArray(device.defaultDeviceId.toString())
        assertEquals(listOf("District news", "Athletics"), subscribed.map { it.asString })
        assertTrue(app.appComponent.encryptedPreferences().prefs.getBoolean("subscribed_to_first_org_push_groups", false))
    }
}
