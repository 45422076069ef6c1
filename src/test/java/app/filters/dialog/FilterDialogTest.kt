/*
 * Drives FilterDialog inside a Robolectric activity and checks what it hands back. Each test puts
 * the filter array and a preselected id in the dialog's arguments, shows it, and idles the main
 * looper so the chips exist. Both callbacks append to handedBack, so the list records the order
 * and kind of everything handed back. The chips helper reads the chip group's children in order,
 * so a chip's index matches its filter's position in filters.
 */
package app.filters.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding2.FilterSheetBinding
import com.branelor.core_ui.models.IdName
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterDialogTest {

    /**
     * Three filters with ids 1 to 3, so the chip at index 2 is Tennis, and clicking it must hand
     * back 3L.
     */
    private val filters = arrayOf(IdName(1, "Football"), IdName(2, "Soccer"), IdName(3, "Tennis"))

    /** What the dialog handed back, in order: the ids chosen, and "cleared". */
    private val handedBack = mutableListOf<Any>()

    /**
     * A selectedId of -1 matches none of the three ids, while 2 is expected to check the second
     * chip.
     */
    private fun showDialog(selectedId: Long): FilterDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = FilterDialog().apply {
            onFilterSelected = { handedBack += it }
            onDismiss = { handedBack += "cleared" }
            arguments = Bundle().apply {
                putSerializable("filters", filters)
                putLong("selected_filter_id", selectedId)
            }
        }
        dialog.show(activity.supportFragmentManager, FilterDialog::class.java.simpleName)
        // Showing commits the fragment transaction asynchronously. Idling the main looper runs it,
        // so binding and its chips exist before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun FilterDialog.chips(): List<Chip> =
        (0 until binding.cgFilters.childCount).map { binding.cgFilters.getChildAt(it) as Chip }

    @Test
    fun showsTheGivenFiltersAndHandsBackTheOneChosen() {
        val dialog = showDialog(selectedId = -1L)
        assertEquals(listOf("Football", "Soccer", "Tennis"), dialog.chips().map { it.text.toString() })
        // Showing the dialog alone must hand nothing back.
        assertEquals(emptyList<Any>(), handedBack)

        dialog.chips()[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any>(3L), handedBack)
    }

    @Test
    fun clearingHandsBackNoFilterAndCloses() {
        val dialog = showDialog(selectedId = 2L)
        assertTrue(dialog.chips()[1].isChecked)
        // The cast reaches the sheet's clear button, which must be visible when a filter starts
        // selected.
        val clear = (dialog.binding as FilterSheetBinding).button
        assertEquals(View.VISIBLE, clear.visibility)
        // Drops anything handed back while showing, so only what the clear click produces is
        // counted.
        handedBack.clear()

        clear.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any>("cleared"), handedBack)
        // Either state counts as closed, since a dismissed dialog fragment may be detached or
        // simply no longer added.
        assertTrue(dialog.isDetached || !dialog.isAdded)
    }
}
