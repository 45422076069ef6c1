/*
 * Checks the athletics list end to end under Robolectric. A view model from the app's factory
 * feeds its paged list into AthleticsAdapter on a plain RecyclerView, and the test reads the bound
 * rows. waitUntil pumps the main looper until the three games arrive. rows() then forces a layout
 * so that view holders exist for the visible positions and their bindings are applied.
 */
package app.athletics

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.StandInTest
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AthleticsAdapterTest : StandInTest() {

    /**
     * Polls for up to 20 seconds, idling the main looper on each turn so that posted work and
     * LiveData deliveries run. On timeout it returns without failing and leaves the later
     * assertions to fail.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A RecyclerView has no children until it is measured and laid out. A 1080 by 1920 pass
     * creates rows for the visible positions, and executePendingBindings writes the bound values
     * into the views at once instead of on the next frame.
     */
    private fun RecyclerView.rows(): List<AthleticsAdapter.AthleticsViewHolder> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildViewHolder(getChildAt(it)) as AthleticsAdapter.AthleticsViewHolder }
            .onEach { it.binding.executePendingBindings() }
    }

    @Test
    fun showsTheGamesWithTheirScoresAndExpandsAScore() {
        // The school and section are chosen before the factory creates the view model, so the view
        // model is built with section 104 already selected.
        select(11)
        app.appComponent.organizationRepository().selectTab(104)
        val viewModel = app.appComponent.viewModelProviderFactory().create(AthleticsViewModel::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = AthleticsAdapter(viewModel, list)
        list.adapter = adapter
        viewModel.pagedList.observe(activity) { adapter.submitList(it) }
        waitUntil { adapter.itemCount == 3 }

        val rows = list.rows()
        assertEquals(listOf("Varsity Basketball: Southeast vs. Central", "Wrestling invitational", "Girls Soccer: Southeast at North"),
            rows.map { it.binding.titleText.text.toString() })
        assertEquals("Southeast 58 - 51 Central", rows[0].binding.scoreText.text.toString())
        assertEquals(View.GONE, rows[2].binding.scoreText.visibility)
        assertEquals(View.GONE, rows[0].binding.detailsLayout.visibility)

        // A click on a row toggles its details. The first click shows the score lines joined by a
        // newline, and the second click hides them again.
        rows[0].itemView.performClick()

        assertEquals(View.VISIBLE, rows[0].binding.detailsLayout.visibility)
        assertEquals("Final: 58-51\nHalftime: 27-30", rows[0].binding.scoreLinesText.text.toString())
        rows[0].itemView.performClick()
        assertEquals(View.GONE, rows[0].binding.detailsLayout.visibility)
    }
}
