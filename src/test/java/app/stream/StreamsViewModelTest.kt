/*
 * Tests StreamsViewModel's paged stream of class posts. openStream signs in, optionally publishes
 * one class, and builds the view model through the app's factory. await observes a LiveData and
 * polls it, running the main looper, until a condition holds or 20 seconds pass. The first test
 * checks a first page of 20 items by kind, content and submission status, then checks that loading
 * past the end adds a page up to 22 items. The second test checks an empty class and a load made
 * without a session.
 */
package app.stream

import android.os.Looper
import androidx.lifecycle.LiveData
import app.classes.model.ClassModel
import app.di3.Resource
import app.stream.ui.StreamItem
import backend.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamsViewModelTest : StandInTest() {

    private fun openStream(draft: ClassModel? = null): StreamsViewModel {
        signIn()
        // The class is published before the view model exists. The second test expects this class
        // to give an empty stream.
        draft?.let { app.appComponent.classesRepository().publishClasses(listOf(it)) }
        return app.appComponent.viewModelProviderFactory().create(StreamsViewModel::class.java)
    }

    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
        // Observing forever makes the LiveData active so it starts loading. The observer is never
        // removed.
        data.observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(data.value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return data.value
    }

    @Test
    fun showsTheClassPostsOfEachKindInOrderAndLoadsTheNextPage() {
        val viewModel = openStream()

        val first = await(viewModel.pagedList) { !it.isNullOrEmpty() }!!
        assertEquals(20, first.size)
        val announcement = first[0] as StreamItem.AnnouncementUI
        assertEquals("Field trip on Friday", announcement.content)
        assertEquals(listOf("https://example.org/reading"), announcement.attachments.map { it.url })
        val essay = first[1] as StreamItem.AssignmentUI2
        assertEquals("Graphing linear equations", essay.title)
        assertEquals(StreamItem.AssignmentSubmissionUI.NOT_STARTED, essay.submission.status)
        val quiz = first[2] as StreamItem.AssessmentUI
        assertEquals("Fractions check-in", quiz.title)
        assertEquals(StreamItem.AssignmentSubmissionUI.NOT_STARTED, quiz.submissionStatus)
        assertEquals(StreamItem.AssignmentSubmissionUI.TURNED_IN, (first[3] as StreamItem.AssignmentUI2).submission.status)
        assertEquals(StreamItem.AssignmentSubmissionUI.GRADED, (first[5] as StreamItem.AssignmentUI2).submission.status)

        // Touching the last loaded position makes the paged list ask for the next page. The new
        // list replaces the value, so the wait checks for size 22 and then for ids s-1 to s-22 in
        // order.
        first.loadAround(first.size - 1)
        val all = await(viewModel.pagedList) { it!!.size == 22 }!!
        assertEquals((1..22).map { "s-$it" }, all.map { it.streamId })
    }

    @Test
    fun aClassWithNoPostsLoadsAnEmptyStreamAndNoSessionIsRefused() {
        val empty = openStream(ClassModel(className = "Grade 3 Art", id = "class:2002"))
        // Observed first so paging starts and networkState receives a result.
        empty.pagedList.observeForever { }
        assertTrue(await(empty.networkState) { it is Resource.ResourceSuccess } is Resource.ResourceSuccess)
        assertEquals(0, empty.pagedList.value!!.size)

        // Once the session is cleared, a freshly created view model's load ends in networkState as
        // an error carrying 401.
        app.appComponent.authRepository().clearSession()
        val refused = app.appComponent.viewModelProviderFactory().create(StreamsViewModel::class.java)
        refused.pagedList.observeForever { }
        assertEquals(401, await(refused.networkState) { it is Resource.ResourceError }!!.code)
    }
}
