/*
 * Tests ZendaVioViewModel with the badge subscription running on an IO scope. After sign-in, the
 * classes list is awaited until some class has an unread count. The test then checks the class
 * names with their counts, the number of wards, and that selecting a class stores it in the
 * classes repository and sets an event. After each test the badge connection is disconnected and
 * the scope is cancelled.
 */
package app.zendavio

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.StandInTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZendaVioViewModelTest : StandInTest() {

    /**
     * SupervisorJob keeps one failing child from cancelling the others. The scope is cancelled in
     * stopTheSubscription, which ends the subscription.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stopTheSubscription() {
        app.appComponent.badgesNotifier().badgeRepository.disconnect()
        scope.cancel()
    }

    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
        data.observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(data.value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return data.value
    }

    @Test
    fun theClassesMenuListsTheWardsClassesWithTheirUnreadCountsAndOpensTheChosenOne() {
        signIn()
        app.appComponent.badgesNotifier().initSubscription(scope)
        val viewModel = app.appComponent.viewModelProviderFactory().create(ZendaVioViewModel::class.java)

        // Waits for a count above zero rather than for any list, so the assertion sees counts that
        // came through the subscription.
        val classes = await(viewModel.classesList) { list -> list.orEmpty().any { it.badgeCount > 0 } }!!
        assertEquals(listOf("Algebra I" to 7, "World History" to 3), classes.map { it.className to it.badgeCount })
        assertEquals(2, viewModel.wardsFlow.value.size)

        viewModel.events.observeForever { }
        // Selecting index 1, "World History", sets the repository's selected class and leaves a
        // value in events.
        viewModel.selectClass(classes[1])
        assertEquals("World History", app.appComponent.classesRepository().selectedClassFlow.value.content.className)
        assertNotNull(viewModel.events.value)
    }
}
