/*
 * Row holder that keeps the ZoomImageBinding, so the adapter and the image target can reach its
 * zoomageView.
 */
package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.binding.gallery.ZoomImageBinding

class GalleryViewHolder(
    var binding: ZoomImageBinding
) :
    RecyclerView.ViewHolder(binding.root)
