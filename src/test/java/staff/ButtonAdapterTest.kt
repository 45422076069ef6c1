/*
 * Lays out staff contact buttons from a map of label resource id to contact value. The buttons sit
 * in a RecyclerView with a two-span ButtonsLayoutManager, a ButtonAdapter over a
 * StaffDetailViewModel, and a ButtonGridDecoration. Each click is expected to put an intent into
 * the view model's intent LiveData. The span lookup and the children's positions show how an odd
 * number of buttons is arranged.
 */
package staff

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.branelor.media.staff.ui.details.ButtonsLayoutManager
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonAdapterTest {

    /**
     * The buttons map is set on the view model before the adapter is created, so the adapter's
     * item count and the decoration built from it both see all entries.
     */
    private fun buttonsOf(contacts: HashMap<Int, String>): Pair<StaffDetailViewModel, RecyclerView> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val viewModel = StaffDetailViewModel().apply { buttons.value = contacts }
        val list = RecyclerView(activity).apply {
            layoutManager = ButtonsLayoutManager(activity, null, 0, 0).apply { spanCount = 2 }
            adapter = ButtonAdapter(viewModel)
            // The decoration receives the item count once, when it is built; it does not follow
            // later changes to the map.
            addItemDecoration(ButtonGridDecoration(adapter!!.itemCount))
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        // A fixed 1080×1920 measure and layout makes the layout manager create every button as a
        // child without a drawn frame. Idling then runs anything posted during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to list
    }

    /**
     * Every child must be a MaterialButton, or the cast throws. The first one whose text matches
     * is returned.
     */
    private fun RecyclerView.button(title: String): View = (0 until childCount)
        .map { getChildAt(it) as com.google.android.material.button.MaterialButton }.first { it.text == title }

    @Test
    fun eachContactButtonBuildsItsIntent() {
        val (viewModel, list) = buttonsOf(hashMapOf(
            R.string.call to "555-0100", R.string.email to "reed@southeast.example", R.string.website to "https://southeast.example/reed"))
        assertEquals(3, list.childCount)

        list.button("Call").performClick()
        // Call yields ACTION_CALL with a tel: URI, and Email yields ACTION_SENDTO with mailto:.
        // Website yields ACTION_VIEW, with the address in a "url" extra rather than in the
        // intent's data.
        assertEquals(Intent.ACTION_CALL, viewModel.intent.value!!.action)
        assertEquals("tel:555-0100", viewModel.intent.value!!.dataString)

        list.button("Email").performClick()
        assertEquals(Intent.ACTION_SENDTO, viewModel.intent.value!!.action)
        assertEquals("mailto:reed@southeast.example", viewModel.intent.value!!.dataString)

        list.button("Website").performClick()
        assertEquals(Intent.ACTION_VIEW, viewModel.intent.value!!.action)
        assertEquals("https://southeast.example/reed", viewModel.intent.value!!.getStringExtra("url"))
    }

    @Test
    fun withAnOddCountTheFirstButtonTakesAFullRow() {
        val (_, list) = buttonsOf(hashMapOf(R.string.call to "555-0100", R.string.email to "reed@southeast.example", R.string.website to "https://southeast.example"))

        val spans = (list.layoutManager as ButtonsLayoutManager).spanSizeLookup
        // With three buttons and two spans, the first takes both spans and the other two share the
        // next row: [2, 1, 1]. So children 1 and 2 have the same top, and child 0 ends at or above
        // them.
        assertEquals(listOf(2, 1, 1), (0..2).map { spans.getSpanSize(it) })
        assertEquals(list.getChildAt(1).top, list.getChildAt(2).top)
        assertTrue(list.getChildAt(0).bottom <= list.getChildAt(1).top)
    }
}
