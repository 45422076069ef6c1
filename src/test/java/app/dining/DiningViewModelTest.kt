/*
 * Builds DiningViewModel by hand from a repository over the Retrofit ClassSectionMenuApi and the
 * organizations object that select returns. It then waits for the paged list of menus.
 */
package app.dining

import android.os.Looper
import app.classmenu.remote.ClassSectionMenuApi
import app.dining2.DiningDataSourceFactory
import app.factories.IdentifiedNameFactory
import backend.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.RepositoryImpl

@RunWith(RobolectricTestRunner::class)
class DiningViewModelTest : StandInTest() {

    @Test
    fun listsTheMenusOfTheSelectedDiningSection() {
        // School 12 and section 202 are chosen first, and the returned organizations object is
        // passed straight to the view model.
        val organizations = select(12, 202)
        val repository = RepositoryImpl(
            app.appComponent.retrofitProvider.get().create(ClassSectionMenuApi::class.java))
        val viewModel = DiningViewModel(DiningDataSourceFactory(repository), organizations, IdentifiedNameFactory())

        viewModel.pagedList.observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        // The loop ends on the first non-empty list or after 20 seconds. The lunches are then
        // checked in order.
        while (viewModel.pagedList.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("Tacos", "Pasta"), viewModel.pagedList.value!!.map { it!!.lunch })
    }
}
