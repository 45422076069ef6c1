/*
 * Rebuilds the details dialog's argument from a Bundle. fromBundle sets the class loader, reads
 * the "newsArticle" key, and throws IllegalArgumentException when that key is absent or holds
 * null. The key matches the one written by ActionNewsFragmentToNewsDetailsFragment.
 */
package db

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.news.ui.model.NewsUI
import java.io.Serializable

data class NewsDetailsDialogFragmentArgs(val newsArticle: NewsUI) : NavArgs {
companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsDetailsDialogFragmentArgs {
        // This is set before reading so that a stored Parcelable can be rebuilt with this app's
        // classes.
        bundle.classLoader = NewsDetailsDialogFragmentArgs::class.java.classLoader
        val __newsArticle : NewsUI?
        if (bundle.containsKey("newsArticle")) {
            if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                // The cast to NewsUI? throws ClassCastException if the key holds a value of
                // another type.
                __newsArticle = bundle.get("newsArticle") as NewsUI?
            } else {
                throw UnsupportedOperationException(NewsUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (__newsArticle == null) {
                throw IllegalArgumentException("Argument \"newsArticle\" is marked as non-null but was passed a null value.")
            }

        } else {
            throw IllegalArgumentException("Required argument \"newsArticle\" is missing and does not have an android:defaultValue")
        }

        return NewsDetailsDialogFragmentArgs(__newsArticle)
    }
}
}
