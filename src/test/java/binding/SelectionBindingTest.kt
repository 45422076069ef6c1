/*
 * Inflates the selection dialog's list item layout through data binding with the app theme set. It
 * then sets one IdentifiedName on the binding and checks that the check box shows that name once
 * pending bindings have run.
 */
package binding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import app.factories.IdentifiedName
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectionBindingTest {

    @Test
    fun aListItemInflatedFromItsLayoutShowsTheItemSetOnIt() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        val binding = DataBindingUtil.inflate<CheckBoxItemBinding>(
            LayoutInflater.from(context), R.layout.selection_dialog_list_item, null, false
        )

        binding.item = IdentifiedName(4, "West Academy")
        // Data binding applies values lazily, so without this call the check box text would still
        // be unset when the assertion reads it.
        binding.executePendingBindings()

        assertTrue(binding is CheckBoxItemBindingImpl)
        assertEquals("West Academy", binding.checkBox.text.toString())
    }
}
