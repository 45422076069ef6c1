/*
 * Walks the app by touch from launch, through sign-in and the terms screen, to a series of
 * main-screen controls, on a simulated 360 by 740 dp screen with native graphics. Every step goes
 * through `touch` or `type`, and each of these first calls `checkScreen`, so every screen visited
 * is checked before it is used. `views` gathers the shown views of the activity and of its
 * dialogs. `touchTaker` reproduces how a touch is handed down the view tree, and `within` and
 * `coversItsScreen` decide whether the view that takes the touch is acceptable. `settle` runs
 * after every touch so the next lookup sees the screen that the touch produced.
 */
package backend

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.branelor.app.main.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Walks from the first screen by touch, as a user does on a phone of 360 by 740 dp: on each screen, every control
 * and text that shows has a size, lies on the screen (or in a list that scrolls to it) and takes the touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest : StandInTest() {

    /**
     * This field is replaced once the terms are accepted, because the main screen is relaunched as
     * a new activity. All later lookups use the new one.
     */
    private lateinit var activity: Activity

    @Test
    fun theScreensWithinThreeTouchesOfTheStartCanBeUsed() {
        activity = server.launching { Robolectric.buildActivity(MainActivity::class.java).setup() }.get()
        settle()
        touch("OK")
        type("et_username", "parent@southeast.example")
        type("et_password", "Parent#2024")
        touch("Sign in", 3)
        // the terms of use are read to the end before they are accepted; then the main screen starts again
        views().filterIsInstance<WebView>().forEach { it.scrollBy(0, it.height * 100) }
        touch("Accept")
        // The activity that accepting the terms started is rebuilt from its intent, so the walk
        // continues on the screen the app asked for.
        val started = shadowOf(activity).nextStartedActivity
        activity = server.launching { Robolectric.buildActivity(MainActivity::class.java, started).setup() }.get()
        settle()
        touch("Filter")
        touch("Done")
        touch("Menu")
        touch("Staff")
        touch("High School")
        touch("Close")
        touch("Classes")
        touch("Announcements")
        // Here the second control labelled "Classes" in top-to-bottom order is touched, not the
        // first.
        touch("Classes", 2)
        touch("Close")
        touch("Menu")
        touch("Back")
        checkScreen()
    }

    /** Touches the [n]-th control that shows [text], after checking the screen it is on. */
    private fun touch(text: String, n: Int = 1) {
        checkScreen()
        // Matching ignores case and uses the trimmed text from `shown`. When nothing matches, the
        // error lists every text on the screen to help find the mismatch.
        val target = views().filter { shown(it).equals(text, ignoreCase = true) }.getOrNull(n - 1)
            ?: throw AssertionError("no control shows \"$text\" on a screen showing ${views().mapNotNull(::shown)}")
        // The label itself may not be clickable, so the walk climbs to the nearest clickable
        // ancestor. The call throws if no ancestor is clickable.
        touch(generateSequence(target) { it.parent as? View }.first { it.isClickable })
    }

    /** Touches [control] at its centre, through its window as the screen hands a touch on. */
    private fun touch(control: View) {
        // The centre is computed in window coordinates because the event is dispatched to the
        // window's root view. Down and up share one timestamp, which makes a tap rather than a
        // long press.
        val (x, y) = IntArray(2).also(control::getLocationInWindow).let { it[0] + control.width / 2f to it[1] + control.height / 2f }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).let { control.rootView.dispatchTouchEvent(it); it.recycle() }
        }
        settle()
    }

    private fun type(field: String, text: String) {
        checkScreen()
        // The field is found by its resource entry name, not by its text, because an empty field
        // shows no text. It is touched first so that it takes focus, as it would for a user.
        val view = views().filterIsInstance<EditText>().first { activity.resources.getResourceEntryName(it.id) == field }
        touch(view)
        view.setText(text)
    }

    /**
     * Every control and text that shows has a size and lies on the screen, unless a list scrolls to it, and each control
     * takes the touch at its centre, unless a layer over the whole of its screen (a menu, a sheet) covers it.
     */
    private fun checkScreen() {
        val screen = Rect(0, 0, activity.resources.displayMetrics.widthPixels, activity.resources.displayMetrics.heightPixels)
        // Only views that can be touched or that show text are checked, so bare layout containers
        // are skipped.
        for (view in views().filter { it.isClickable || shown(it) != null }) {
            val name = "${view.javaClass.simpleName} \"${shown(view).orEmpty()}\""
            assertTrue("$name has no size", view.width > 0 && view.height > 0)
            val place = IntArray(2).also(view::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
            val holders = generateSequence(view.parent as? View) { it.parent as? View }.toList()
            // Any ancestor that can scroll in either direction excuses that axis only. For
            // example, a row in a vertical list may extend below the screen but must still fit its
            // width.
            val across = holders.any { it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) }
            val down = holders.any { it.canScrollVertically(1) || it.canScrollVertically(-1) }
            assertTrue("$name lies off the screen at $place", (across || place.left >= 0 && place.right <= screen.right)
                && (down || place.top >= 0 && place.bottom <= screen.bottom))
            val visible = Rect()
            // The touch test runs only when the view's centre is actually visible, so views
            // clipped or scrolled out of sight are not hit-tested.
            if (view.isClickable && view.getGlobalVisibleRect(visible) && visible.contains(place.centerX(), place.centerY())) {
                val inWindow = IntArray(2).also(view::getLocationInWindow)
                val taker = touchTaker(view.rootView, inWindow[0] + view.width / 2, inWindow[1] + view.height / 2)
                assertTrue("$name lies under ${taker?.javaClass?.simpleName} \"${taker?.let(::shown).orEmpty()}\"",
                    taker != null && (within(taker, view) || coversItsScreen(taker, view)))
            }
        }
    }

    private fun within(view: View, ancestor: View) = generateSequence(view) { it.parent as? View }.any { it === ancestor }

    /** Whether [over] lies in a layer as large as the view that holds both it and [under]: a menu or sheet over that screen. */
    private fun coversItsScreen(over: View, under: View): Boolean {
        // `common` is the nearest ancestor of `under` that also contains `over`. `layer` is the
        // ancestor of `over` that sits directly under `common`. If the layer is exactly as large
        // as `common`, it counts as a full overlay.
        val common = generateSequence(under.parent as? View) { it.parent as? View }.first { within(over, it) }
        val layer = generateSequence(over) { it.parent as? View }.first { it.parent === common }
        return layer.width == common.width && layer.height == common.height
    }

    /** The clickable view that a touch at ([x], [y]) of [root]'s window reaches first, as the views hand it on: the one drawn on top first. */
    private fun touchTaker(root: View, x: Int, y: Int): View? {
        if (root.visibility != View.VISIBLE) return null
        val place = IntArray(2).also(root::getLocationInWindow).let { Rect(it[0], it[1], it[0] + root.width, it[1] + root.height) }
        if (!place.contains(x, y)) return null
        (root as? ViewGroup)?.let { group -> (group.childCount - 1 downTo 0).forEach { i -> touchTaker(group.getChildAt(i), x, y)?.let { return it } } }
        return root.takeIf { it.isClickable }
    }

    /**
     * A TextView's text is used when it is not blank; otherwise the content description is used.
     * The result is trimmed, and an empty result becomes null, so views without a label are not
     * matched.
     */
    private fun shown(view: View): String? =
        ((view as? TextView)?.text?.takeIf { it.isNotBlank() } ?: view.contentDescription)?.toString()?.trim()?.takeIf { it.isNotEmpty() }

    /** The shown views of the screen's windows, the dialog shown last on top, each window's views top to bottom. */
    private fun views(): List<View> {
        // Only dialogs that are still showing and whose context chain leads back to the current
        // activity are kept, which excludes dialogs left over from the first activity.
        val dialogs = ShadowDialog.getShownDialogs().filter { dialog ->
            dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
        }
        // Each window's tree is walked level by level. Hidden views are dropped and the rest are
        // sorted by their top edge on screen. The sort is stable, so views with the same top keep
        // their tree order.
        return (dialogs.reversed().mapNotNull { it.window?.decorView } + activity.window.decorView).flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filter { it.isShown }.sortedBy { IntArray(2).also(it::getLocationOnScreen)[1] }.toList()
        }
    }

    /** Lets the program answer: its main thread's work and the stand-in's answers, for two seconds of its clock. */
    private fun settle() {
        // Forty passes give 2 seconds of looper clock at 50 ms each, with about 1 second of real
        // sleep in total, so background answers can arrive between passes.
        repeat(40) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}
