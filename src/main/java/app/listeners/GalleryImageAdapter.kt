/*
 * Shows a row of image URLs as rounded, center-cropped tiles and reports each tap with the whole
 * URL list plus the tapped index. onCreateViewHolder builds a bare ImageView cell that fills its
 * parent, and onBindViewHolder relies on that by casting itemView back to ImageView.
 */
package app.listeners

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.handlers.GalleryClickListener
import app.livefeed.LiveFeedImage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop as h_2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as y

class GalleryImageAdapter(
    val context: Context,
    val items: List<LiveFeedImage>,
    val onItemClick: GalleryClickListener<Array<String>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).apply {
            contentDescription = items[position].alt_text
            isFocusable = true
            // Glide applies CenterCrop first and then rounds the corners with a 16 px radius, so
            // the rounding follows the cropped bounds.
            Glide.with(this@GalleryImageAdapter.context).load(items[position].url).transform(
                h_2(),
                y(16)
            ).into(
                this
            )
            setOnClickListener {
                // Every URL goes out, not just the tapped one, so the receiver can page through
                // all images from position; e.g. a tap on the third of five tiles sends five URLs
                // and 2.
                onItemClick.onClick(
                    items.map {
                        it.url
                    }.toTypedArray(),
                    position
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        scaleType = ImageView.ScaleType.CENTER_CROP
    }.let(::GalleryImageViewHolder)

    class GalleryImageViewHolder(view: ImageView) : RecyclerView.ViewHolder(view)
}
