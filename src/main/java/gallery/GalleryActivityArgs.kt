package gallery

import android.os.Bundle
import androidx.navigation.NavArgs

/** The gallery's arguments: the image URLs to swipe through and the one to open on. */
class GalleryActivityArgs(
    val images: Array<String>,
    val position: Int
) : NavArgs {

    companion object {
        /**
         * images is required and throws when missing. position is 0 when absent.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryActivityArgs = GalleryActivityArgs(
            bundle.getStringArray("images") ?: throw IllegalArgumentException("Argument \"images\" is missing"),
            bundle.getInt("position")
        )
    }
}
