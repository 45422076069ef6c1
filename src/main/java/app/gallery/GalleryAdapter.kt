/*
 * Shows an array of image URLs as a zoomable gallery in a RecyclerView. Each row inflates
 * gallery_item into a GalleryViewHolder. Binding a row loads its URL as a bitmap through Glide
 * into a GalleryImageTarget, which chooses padding and corners by the image's orientation.
 * Assigning a new images array does not notify the adapter.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.glide.AppGlideRequest
import app.glide.AppGlideRequestManager
import app.binding.gallery.ZoomImageBinding
import com.branelor.southeastky.R

class GalleryAdapter(
    var images: kotlin.Array<kotlin.String>,
    private var glideRequests: AppGlideRequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = images.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates GalleryViewHolder instances.
        val holder = viewHolder as GalleryViewHolder
        val url: String = images[position]
        url.let { url ->
            val requestBuilder = glideRequests.asAppBitmap().load(url)
            // Each bind starts a new load targeting the holder's zoomageView. Glide clears the
            // earlier request on that view when the row is recycled.
            requestBuilder.into(
                GalleryImageTarget(
                    holder,
                    holder.binding.zoomageView
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws ClassCastException if the inflated binding is not a ZoomImageBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.gallery_item, parent, false
        ) as ZoomImageBinding
        return GalleryViewHolder(binding)
    }
}
