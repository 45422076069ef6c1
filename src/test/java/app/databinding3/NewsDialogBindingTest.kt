/*
 * Inflates the news detail dialog layout, binds a NewsUI to it and checks that the title, author
 * and time views are filled.
 */
package app.databinding3

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsDialogBindingTest {

    @Test
    fun theArticleDialogShowsTheArticlesTitleAuthorAndTime() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.news_detail_dialog_fragment, null)
        // bind returns the binding class generated for the layout, typed here as
        // NewsDialogBindingBase. The later check confirms that it is a NewsDialogBinding.
        val binding = DataBindingUtil.bind<NewsDialogBindingBase>(view)!!

        binding.setNews(NewsUI(7, "Winter Concert", "<p>Join us</p>", "Join us", "2h", "Ms. Reed", "", "http://127.0.0.1/cover.jpg",
            "", listOf("http://127.0.0.1/cover.jpg", "http://127.0.0.1/hall.jpg")))
        // Applies the set values to the views immediately so that their text can be read.
        binding.executePendingBindings()

        assertTrue(binding is NewsDialogBinding)
        assertEquals(listOf("Winter Concert", "Ms. Reed", "2h"),
            listOf(binding.titleView, binding.authorView, binding.timeAgoView).map { it.text.toString() })
    }
}
