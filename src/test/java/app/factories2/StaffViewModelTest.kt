/*
 * Builds StaffViewModel by hand for school 12 and section 201. A DirectoryRepository over the
 * Retrofit DirectoryApi, wrapped in StaffMemberViewModel with StaffDataMapper, feeds the staff
 * list that the test waits for.
 */
package app.factories2

import android.os.Looper
import app.directories.DirectoryApi
import app.directories.DirectoryRepository
import app.factories.IdentifiedNameFactory
import app.providers.PagedFeedMapper
import app.providers3.StaffDataMapper
import app.providers3.StaffMemberViewModel
import backend.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StaffViewModelTest : StandInTest() {

    @Test
    fun listsTheStaffOfTheSelectedDirectorySection() {
        val organizations = select(12, 201)
        val repository = DirectoryRepository(
            app.appComponent.retrofitProvider.get().create(DirectoryApi::class.java), PagedFeedMapper())
        val viewModel = StaffViewModel(
            organizations, StaffMemberViewModel(repository, StaffDataMapper()), IdentifiedNameFactory())

        // The empty observer keeps staffList active. The loop then idles the looper until the
        // first entries arrive or 20 seconds pass. The names and one title are checked in order.
        viewModel.staffList.observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.staffList.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("Alice Moore", "Ben Ortiz"), viewModel.staffList.value!!.map { it!!.fullName })
        assertEquals("Math Teacher", viewModel.staffList.value!![1]!!.title)
    }
}
