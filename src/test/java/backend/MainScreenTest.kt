package backend

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.factories.usecase.OrganizationRepository
import com.branelor.app.main.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main screen against the stand-in; waits by running the main looper until the screen shows what is asked. */
abstract class MainScreenTest : StandInTest() {

    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity get() = controller.get()

    /**
     * Advances the main looper 50 ms of its clock at a time, so delayed work comes due, and sleeps
     * so background threads can answer; after 20 seconds it gives up without failing.
     */
    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Runs whatever the last step posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts [view] shows, its own and its children's. */
    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the switch to classes once it shows. */
    protected fun switchToClasses() {
        waitFor { activity.binding.switchView.isShown }
        activity.binding.switchView.performClick()
    }

    protected fun destination() = activity.navController.currentDestination?.id

    /** Signs in, starts the main screen and picks the school once the district's schools have loaded. */
    protected fun openSchool(school: Long): OrganizationRepository {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val organizations = activity.mainViewModel.organizationRepository
        // The school is selected only once the district's list holds it.
        waitFor { organizations.organizations.value.any { it.id == school } }
        organizations.selectOrganization(school)
        return organizations
    }
}
