/*
 * Navigation directions that carry one NewsUI article from the home screen to the news details
 * destination. Each read of arguments builds a new Bundle and stores the article under the key
 * "newsArticle". It is stored as a Parcelable when NewsUI implements it and as a Serializable
 * otherwise. If NewsUI is neither, reading arguments throws UnsupportedOperationException.
 */
package app.home.feed

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.branelor.media.news.ui.model.NewsUI
import com.branelor.southeastky.R

import java.io.Serializable

data class HomeToNewsDetailsAction(
    val newsArticle: NewsUI,
) : NavDirections {
    override val actionId = R.id.action_homeFragment_to_newsDetailsFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends only on the declared class NewsUI, never on the runtime type of
            // the article.
            if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putParcelable("newsArticle", newsArticle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putSerializable("newsArticle", newsArticle as Serializable)
            } else {
                throw UnsupportedOperationException(NewsUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionHomeFragmentToNewsDetailsFragment(newsArticle=$newsArticle)"
}
