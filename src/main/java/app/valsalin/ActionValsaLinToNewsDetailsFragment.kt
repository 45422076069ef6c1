/*
 * Navigation action that carries a NewsUI article to the news details destination, packing it into
 * a Bundle under the key newsArticle.
 */
package app.valsalin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.southeastky.R
import java.io.Serializable

data class ActionValsaLinToNewsDetailsFragment(val newsArticle: NewsUI) : NavDirections {
    override val actionId: Int
        get() = R.id.action_valsaLin_to_newsDetailsFragment

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Checked by reflection at runtime: Parcelable is preferred over Serializable, and if
            // NewsUI is neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putParcelable("newsArticle", this.newsArticle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putSerializable("newsArticle", this.newsArticle as Serializable)
            } else {
                throw UnsupportedOperationException(NewsUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
