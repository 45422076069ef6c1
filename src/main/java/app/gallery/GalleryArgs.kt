package app.gallery

import android.os.Bundle
import e1.s_2

class GalleryArgs(
    val id: Int,
    val images: kotlin.Array<kotlin.String>,
    val position: Int
) : s_2 {
    override fun a(): Bundle {
        val passedData = GalleryData(
            images, position
        )

        val bundle = Bundle()
        bundle.putStringArray("images", passedData.images)
        bundle.putInt("position", passedData.position)
        return bundle
    }

    override fun b() = id
}
