package db

import android.content.Context
import android.os.Looper
import app.di3.Resource
import app.manager.ManagerFunctionsHolder
import app.news.ArticlesApi
import app.news.ArticlesSource
import app.news.NewsMapper
import app.news.paging.NewsPagingFactory
import backend.SchoolPlatformServer
import com.branelor.app.application.BlackHatApplication
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mappers.NewsArticlesMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {

    private val server = SchoolPlatformServer().start()
    private lateinit var app: BlackHatApplication

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.register()
        app = RuntimeEnvironment.getApplication() as BlackHatApplication
        app.getSharedPreferences(ManagerFunctionsHolder.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(ManagerFunctionsHolder.KEY_URL, server.url()).commit()
    }

    @After
    fun tearDown() {
        app.appComponent.blackHatDb().close()
        server.shutdown()
    }

    @Test
    fun listsTheArticlesOfTheSelectedNewsSection() {
        val organizations = app.appComponent.organizationRepository()
        runBlocking {
            withTimeout(20_000) { organizations.fetchOrganizations().first { it is Resource.ResourceSuccess } }
        }
        organizations.selectOrganization(11)
        organizations.selectTab(101)
        val source = ArticlesSource(
            app.appComponent.retrofitProvider.get().create(ArticlesApi::class.java), NewsArticlesMapper())
        val viewModel = NewsDetailsPresenterFactory(
            { organizations }, { NewsPagingFactory(source, NewsMapper()) }, { NewsMapper() }
        ).get() as NewsViewModel

        viewModel.pagedList.observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.pagedList.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(
            listOf("Robotics team wins state", "Spring concert tickets"),
            viewModel.pagedList.value!!.map { it!!.title })
        assertEquals("Ms. Reed", viewModel.pagedList.value!![0]!!.author)
    }
}
