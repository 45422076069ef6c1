/*
 * Checks the class hub through the program's injector: ward switching in the classes repository,
 * the section menu's badge counts, and the class info screen. Screens are hosted in a plain
 * AppCompatActivity by host. The badge test starts a subscription on the test's own IO scope, and
 * the After method disconnects that subscription and cancels the scope. Lists are forced through
 * layout and binding by rows before they are read, because a headless RecyclerView creates no rows
 * on its own.
 */
package com.branelor.rooms.class_info.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.binding5.ContentBinding
import app.binding5.ItemBadgeBinding
import app.classes.model.ClassModel
import app.classes.model.RoomSectionModelType
import app.teachers.databinding.ListItemBinding
import app.teachers.databinding.TeachersDetailBinding
import app.teachers.databinding.TeachersDetailBindingImpl
import backend.StandInTest
import com.branelor.class_section_menu.ClassSectionMenuFragment
import com.branelor.southeastky.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassHubTest : StandInTest() {

    /**
     * The key under which the server's class hub keeps badges for this user, used when reading and
     * setting counts on the server side.
     */
    private val parent = "urn:branelor:global:sso:user:501"
    /**
     * SupervisorJob keeps one failing child from cancelling the rest; the scope is cancelled after
     * each test so that no subscription work outlives it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Set only once a subscription has been started, so teardown disconnects the badge repository
     * only in the test that connected it.
     */
    private var subscribed = false

    @After
    fun stopTheSubscription() {
        if (subscribed) app.appComponent.badgesNotifier().badgeRepository.disconnect()
        scope.cancel()
    }

    /**
     * Unlike a checked wait, this returns quietly after the 20-second deadline; the assertions
     * that follow report any failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Lays the list out and runs the rows' bindings, as a frame would.
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The non-null assertion requires every row to be data-bound, and running pending bindings
        // makes the rows' text current before it is read.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .onEach { DataBindingUtil.getBinding<ViewDataBinding>(it)!!.executePendingBindings() }
    }

    // A screen in a plain activity; the program's injector hands it its ViewModel factory.
    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Reads the current value of the classes flow, so it reflects the latest publishClasses call
     * at once.
     */
    private fun classNames() = app.appComponent.classesRepository().classesFlow.value.map { it.className }

    @Test
    fun eachWardGivesItsOwnClassesAndPickingTheOtherWardSwitchesThem() {
        signIn()
        val wards = app.appComponent.wardRepositoryProvider.get()
        val classes = app.appComponent.classesRepository()
        assertEquals(listOf("Algebra I", "World History"), classNames())

        // As the ward picker does: select the ward and publish its classes.
        val other = wards.wards.value[1]
        // Selecting a ward alone does not change the class list; the test also publishes that
        // ward's classes, and orEmpty publishes an empty list when the ward has no entry.
        wards.selectWard(other)
        classes.publishClasses(classes.classesByWard[other.userId].orEmpty())

        assertEquals(listOf("Grade 3 Reading"), classNames())
        assertEquals("Grade 3 Reading", classes.selectedClassFlow.value.content.className)
        assertEquals(other.userId, wards.selectedWard.value.userId)
    }

    /**
     * Maps each section row's label to its count text; a section with no count shows an empty
     * string, as Materials and Class Info do below.
     */
    private fun menuCounts(fragment: ClassSectionMenuFragment): Map<String, String> =
        rows(DataBindingUtil.getBinding<ContentBinding>(fragment.requireView())!!.recyclerView).associate { row ->
            val item = DataBindingUtil.getBinding<ItemBadgeBinding>(row)!!
            item.labelView.text.toString() to item.titleView.text.toString()
        }

    @Test
    fun theSectionMenuShowsTheCountsAndAResetSectionShowsZero() {
        signIn()
        // The session has expired by the time the menu asks for its counts: the badges client renews it
        clockAhead = 7200
        app.appComponent.badgesNotifier().initSubscription(scope)
        subscribed = true
        val menu = host(ClassSectionMenuFragment())
        // Waiting for a server-side subscriber as well ensures that the later pushed count has a
        // subscriber to reach.
        waitUntil { menuCounts(menu)["Messages"] == "4" && server.classHub.subscriberCount > 0 }
        assertEquals(mapOf("Stream" to "1", "Classwork" to "2", "Materials" to "", "Messages" to "4", "Class Info" to ""),
            menuCounts(menu))

        // A reset sets the server's count to 0, which the menu shows as an empty string rather
        // than "0".
        app.appComponent.badgesNotifier().resetBadge("class:1001", "messages", scope)
        waitUntil { menuCounts(menu)["Messages"] == "" }
        assertEquals("", menuCounts(menu)["Messages"])
        assertEquals(0, server.classHub.badge(parent, "class:1001", "messages"))

        // A count pushed over the subscription reaches the menu.
        server.classHub.setBadge(parent, "class:1001", "stream", 7)
        waitUntil { menuCounts(menu)["Stream"] == "7" }
        assertEquals("7", menuCounts(menu)["Stream"])

        // Choosing a section hands its tab on.
        val list = DataBindingUtil.getBinding<ContentBinding>(menu.requireView())!!.recyclerView
        // Clicking the Messages row must set the selected section type in the classes repository
        // to MESSAGES.
        rows(list).first { DataBindingUtil.getBinding<ItemBadgeBinding>(it)!!.labelView.text == "Messages" }.performClick()
        assertEquals(RoomSectionModelType.MESSAGES, app.appComponent.classesRepository().selectedTypeFlow.value.type)
    }

    @Test
    fun classInfoShowsTheClassAndItsTeachers() {
        signIn()
        val screen = host(ClassInfoFragment())
        val binding = DataBindingUtil.getBinding<TeachersDetailBinding>(screen.requireView())!!
        // Waits for both teacher rows, then runs the screen's bindings so that the title reflects
        // the loaded class.
        waitUntil { rows(binding.rvTeachers).size == 2 }
        binding.executePendingBindings()

        assertEquals("Algebra I", binding.tvTitle.text.toString())
        val teachers = rows(binding.rvTeachers)
            .map { DataBindingUtil.getBinding<ListItemBinding>(it)!!.textViewTeacherName.text.toString() }
        // Compared as a set, so the test does not depend on the order in which the teachers are
        // listed.
        assertEquals(setOf("Maria", "John"), teachers.toSet())
        assertEquals(View.GONE, binding.waitListProgress.visibility)
    }

    @Test
    fun anUnknownClassShowsTheErrorState() {
        signIn()
        // Publishing a class whose id the server does not know makes the info screen load fail
        // into its error state.
        app.appComponent.classesRepository().publishClasses(listOf(ClassModel(className = "Gone", id = "class:9999")))
        val screen = host(ClassInfoFragment())
        val binding = DataBindingUtil.getBinding<TeachersDetailBinding>(screen.requireView())!!
        val error = (binding as TeachersDetailBindingImpl).teachersDetailLayout
        // The bindings are run inside the condition because the error layout's visibility only
        // changes when pending bindings execute.
        waitUntil { binding.executePendingBindings(); error.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, binding.waitListProgress.visibility)
        assertEquals(0, rows(binding.rvTeachers).size)
        // With the error showing, the progress bar is gone, no teacher rows are listed and the
        // info text is not visible.
        assertTrue(binding.tvInfo.visibility != View.VISIBLE)
    }
}
