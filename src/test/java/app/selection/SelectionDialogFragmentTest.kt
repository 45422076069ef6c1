/*
 * Checks SelectionDialogFragment under Robolectric inside a bare AppCompatActivity. showDialog
 * opens the fragment with three schools, single selection and search turned on, then returns it.
 * One test narrows the list through the search view and reads the adapter's list. The other taps a
 * row and checks what reaches the onItemSelected callback. The main looper is idled after each
 * step that posts work, so the fragment commit, the filter and the click have run before anything
 * is asserted.
 */
package app.selection

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.factories.IdentifiedName
import binding.SearchFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectionDialogFragmentTest {

    private val schools = arrayOf(
        IdentifiedName(1, "North High"),
        IdentifiedName(2, "South Middle"),
        IdentifiedName(3, "Northview Elementary")
    )

    private fun showDialog(onItemSelected: (IdentifiedName) -> Unit): SelectionDialogFragment<IdentifiedName> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SelectionDialogFragment.newInstance(
            activity.supportFragmentManager, "Schools", schools, emptyArray(),
            singleSelection = true, isSearchActive = true, onItemSelected = onItemSelected
        )
        // Runs the pending fragment commit, so the dialog is added and its view exists before it
        // is looked up. single() below throws if the manager holds no fragment or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.fragments.single() as SelectionDialogFragment<IdentifiedName>
    }

    private fun SelectionDialogFragment<*>.list(): RecyclerView =
        requireView().findViewById<RecyclerView>(com.branelor.southeastky.R.id.rv_list).apply {
            // A RecyclerView has no view holders until it is measured and laid out. Here the width
            // is exactly 1080, the height is at most 1920, and the layout uses the measured
            // height, so findViewHolderForAdapterPosition can return the visible rows.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }

    @Test
    fun typingAQueryNarrowsTheList() {
        val dialog = showDialog {}
        assertEquals(3, dialog.adapter.itemCount)

        val binding = androidx.databinding.DataBindingUtil.getBinding<SearchFragmentBinding>(dialog.requireView())!!
        // The query is set without being submitted. The expected result shows that lowercase
        // "north" matches both capitalised names and that the original order of schools is kept.
        binding.searchView.setQuery("north", false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("North High", "Northview Elementary"), dialog.adapter.currentList.map { (it as IdentifiedName).name })
    }

    @Test
    fun theItemTappedIsHandedBack() {
        val chosen = mutableListOf<IdentifiedName>()
        val dialog = showDialog { chosen += it }

        val list = dialog.list()
        // Position 1 is "South Middle", the second entry of schools. The tap must hand that exact
        // item to onItemSelected.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(IdentifiedName(2, "South Middle")), chosen)
    }
}
