/*
 * Navigation directions for the gallery. actionId is the given id. arguments builds a new Bundle
 * on each read, holding the image array under "images" and the start position under "position".
 */
package app.gallery

import android.os.Bundle
import androidx.navigation.NavDirections
import gallery.GalleryActivityArgs

class GalleryArgs(
    val id: Int,
    val images: kotlin.Array<kotlin.String>,
    val position: Int
) : NavDirections {
    override val arguments: Bundle get() {
        val passedData = GalleryActivityArgs(
            images, position
        )

        val bundle = Bundle()
        bundle.putStringArray("images", passedData.images)
        bundle.putInt("position", passedData.position)
        return bundle
    }

    override val actionId = id
}
