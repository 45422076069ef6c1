/*
 * Checks BaseListDataSource with a fake subclass that slices a 25-item list into pages and records
 * each page and count asked for. ArchTaskExecutor gets a delegate before each test so disk and
 * main-thread work run inline on the calling thread, and the delegate is cleared after. The first
 * test loads page 1 and then page 2 through PageKeyedDataSource callbacks, waiting on latches. The
 * second makes every fetch fail and checks that the error reaches state and refreshState and that
 * a retry is kept.
 */
package app.pagination

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.paging.PageKeyedDataSource
import app.di3.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class BaseListDataSourceTest {

    /**
     * last is the number of the last page; total is the full item count.
     */
    data class Page(val items: List<String>, val total: Int, val last: Int)

    /** Serves two pages of a 25-item list, or an error when [failing] is set. */
    private class ItemsSource(private val failing: Boolean = false) : BaseListDataSource<String, Page>() {
        /**
         * Each fetch appends its page and count, in call order, for the first test's final check.
         */
        val requested = mutableListOf<Pair<Int, Int>>()

        override fun Page.lastPage(): Int = last
        override fun Page.totalCount(): Int = total
        override fun Page.toItems(): List<String> = items

        override fun fetchPage(page: Int, count: Int): Flow<Resource<Page>> {
            requested += page to count
            // Each flow emits loading first, then its result; the error's message and 503 code are
            // what the second test asserts.
            if (failing) return flowOf(Resource.ResourceLoading(), Resource.ResourceError(null, "Server down", 503))
            // Page 1 with count 20 drops 0 and takes 20, giving items 1 to 20. Page 2 drops 20 and
            // takes 20, but only items 21 to 25 remain.
            val items = (1..25).map { "item $it" }.drop((page - 1) * count).take(count)
            // lastPage is fixed at 2, so no page follows page 2.
            return flowOf(Resource.ResourceLoading(), Resource.ResourceSuccess(Page(items, 25, 2)))
        }
    }

    @Before
    fun setUp() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // Claiming every thread is the main thread keeps LiveData's setValue from throwing
            // when called from a background thread.
            override fun isMainThread() = true
        })
    }

    @After
    fun tearDown() = ArchTaskExecutor.getInstance().setDelegate(null)

    /**
     * Polls state every 10 ms, up to 200 times (about 2 seconds). It returns the last value even
     * if done never held.
     */
    private fun awaitState(source: ItemsSource, done: (Resource<Any>?) -> Boolean): Resource<Any>? {
        repeat(200) {
            val state = source.state.value
            if (done(state)) return state
            Thread.sleep(10)
        }
        return source.state.value
    }

    @Test
    fun loadsTheFirstPageThenTheNextOne() {
        val source = ItemsSource()
        val first = CountDownLatch(1)
        var firstItems: List<String> = emptyList()
        var nextKey: Int? = null
        // Although 60 items are requested, the source is expected to ask for page 1 with count 20,
        // as the requested check below confirms.
        source.loadInitial(
            PageKeyedDataSource.LoadInitialParams(60, false),
            object : PageKeyedDataSource.LoadInitialCallback<Int, String>() {
                override fun onResult(data: List<String>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) {
                    firstItems = data
                    nextKey = nextPageKey
                    first.countDown()
                }

                override fun onResult(data: List<String>, previousPageKey: Int?, nextPageKey: Int?) = Unit
            }
        )
        assertTrue(first.await(5, TimeUnit.SECONDS))
        assertEquals((1..20).map { "item $it" }, firstItems)
        // Page 1 is below lastPage 2, so the next key is 2.
        assertEquals(2, nextKey)

        val second = CountDownLatch(1)
        var secondItems: List<String> = emptyList()
        // Starts non-null, so the assertNull below proves the callback really set it.
        var afterKey: Int? = -1
        source.loadAfter(
            PageKeyedDataSource.LoadParams(nextKey!!, 20),
            object : PageKeyedDataSource.LoadCallback<Int, String>() {
                override fun onResult(data: List<String>, adjacentPageKey: Int?) {
                    secondItems = data
                    afterKey = adjacentPageKey
                    second.countDown()
                }
            }
        )
        assertTrue(second.await(5, TimeUnit.SECONDS))
        assertEquals((21..25).map { "item $it" }, secondItems)
        // Page 2 is the last page, so no key follows it.
        assertNull(afterKey)
        assertEquals(listOf(1 to 20, 2 to 20), source.requested)
        // After both loads, state is expected to end on success.
        assertTrue(awaitState(source) { it is Resource.ResourceSuccess } is Resource.ResourceSuccess)
    }

    @Test
    fun reportsTheErrorStateAndKeepsARetry() {
        val source = ItemsSource(failing = true)
        source.loadInitial(
            PageKeyedDataSource.LoadInitialParams(60, false),
            object : PageKeyedDataSource.LoadInitialCallback<Int, String>() {
                override fun onResult(data: List<String>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) = Unit
                override fun onResult(data: List<String>, previousPageKey: Int?, nextPageKey: Int?) = Unit
            }
        )

        val state = awaitState(source) { it is Resource.ResourceError }
        val error = state as Resource.ResourceError
        assertEquals("Server down", error.message)
        assertEquals(503, error.code)
        // The initial load's error is expected in refreshState too, as the same object.
        assertEquals(error, source.refreshState.value)
        // After the failure a retry action must be left in place.
        assertNotNull(source.retryAction)
    }
}
