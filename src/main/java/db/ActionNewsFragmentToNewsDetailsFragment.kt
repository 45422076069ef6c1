/*
 * Describes the navigation step from the news list to the details destination. Each read of
 * arguments builds a new Bundle that holds the article under "newsArticle", stored as Parcelable
 * or Serializable depending on what NewsUI implements.
 */
package db

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.southeastky.R
import java.io.Serializable

data class ActionNewsFragmentToNewsDetailsFragment(
        val newsArticle: NewsUI
) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable wins when NewsUI implements both interfaces. The "newsArticle" key must
            // match the one the receiving args class reads.
            if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
                bundle.putParcelable("newsArticle", newsArticle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                bundle.putSerializable("newsArticle", newsArticle as Serializable)
            } else {
                throw UnsupportedOperationException(NewsUI::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    override val actionId: Int = R.id.action_newsFragment_to_newsDetailsFragment
}
