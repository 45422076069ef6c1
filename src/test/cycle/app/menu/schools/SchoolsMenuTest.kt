package app.menu.schools

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewModelBinding
import backend.StandInTest
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchoolsMenuTest : StandInTest() {

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .onEach { DataBindingUtil.getBinding<ViewDataBinding>(it)!!.executePendingBindings() }
    }

    @Test
    fun choosingAnotherSchoolInTheMenuSelectsIt() {
        val organizations = select(11)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val menu = SchoolsMenuFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
        val list = DataBindingUtil.getBinding<ViewModelBinding>(menu.requireView())!!.recyclerView

        waitUntil { rows(list).size == organizations.organizations.value.size }
        val other = organizations.organizations.value.indexOfFirst { it.id == 12L }
        rows(list)[other].performClick()

        assertEquals(12L, organizations.currentOrganization.value.id)
    }
}
