/*
 * Glide target that styles a loaded bitmap by its shape before showing it. Portrait images get
 * portrait padding and rounded corners through a RoundedBitmapDrawable. Square and landscape
 * images get landscape padding and are shown as a plain bitmap. A null bitmap leaves the view
 * unchanged.
 */
package app.gallery

import android.graphics.Bitmap
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.branelor.southeastky.R
import com.jsibbold.zoomage.ZoomageView

class GalleryImageTarget(val holder: GalleryViewHolder, target: ZoomageView) :
    BitmapImageViewTarget(target) {
    override fun setResource(bitmapImage: Bitmap?) {
        if (bitmapImage != null) {
            // The test is strict, so a square image such as 800x800 takes the landscape branch.
            if (bitmapImage.height > bitmapImage.width) {
                val padding =
                    holder.binding.root.resources.getDimensionPixelSize(R.dimen.portrait_gallery_image_padding)
                val radius =
                    holder.binding.root.resources.getDimension(R.dimen.portrait_gallery_image_rounded_corners)

                // Both branches set padding, so a recycled view never keeps the other
                // orientation's padding.
                holder.binding.zoomageView.setPadding(padding, padding, padding, padding)

                val round = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(
                    holder.binding.root.resources,
                    bitmapImage
                )
                // Set the corner radius; the bitmap shader is only used for a visible radius
                if (round.cornerRadius != radius) {
                    round.cornerRadius = radius
                }
                // The rounded drawable replaces whatever image the reused view showed before.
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
