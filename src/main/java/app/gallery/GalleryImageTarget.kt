package app.gallery

import android.graphics.Bitmap
import cg.b_2
import com.branelor.southeastky.R
import com.jsibbold.zoomage.ZoomageView

class GalleryImageTarget(val holder: GalleryViewHolder, target: ZoomageView) :
    b_2(target) {
    override fun l(bitmapImage: Bitmap?) {
        if (bitmapImage != null) {
            if (bitmapImage.height > bitmapImage.width) {
                val padding =
                    holder.binding.root.resources.getDimensionPixelSize(R.dimen.portrait_gallery_image_padding)
                val radius =
                    holder.binding.root.resources.getDimension(R.dimen.portrait_gallery_image_rounded_corners)

                holder.binding.zoomageView.setPadding(padding, padding, padding, padding)

                val round = d0.b_2(
                    holder.binding.root.resources,
                    bitmapImage
                )
                // Set the corner radius; the bitmap shader is only used for a visible radius
                if (round.g != radius) {
                    if (radius > 0.05f) {
                        round.d.shader = round.e
                    } else {
                        round.d.shader = null
                    }
                    round.g = radius
                    round.invalidateSelf()
                }
                holder.binding.zoomageView.setImageDrawable(round)
            } else {
                val padding =
                    holder.binding.root.resources.getDimensionPixelSize(R.dimen.landscape_gallery_image_padding)
                holder.binding.zoomageView.setPadding(padding, padding, padding, padding)
                holder.binding.zoomageView.setImageBitmap(bitmapImage)

            }
        }
    }
}
