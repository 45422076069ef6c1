/*
 * Shows the edited images as circle-cropped thumbnails, followed by an "add" slot while fewer than
 * maxImages images exist. getItemCount and getItemViewType work out from items.size whether that
 * slot is present. onCreateViewHolder picks a binding by view type, and both kinds of row share
 * the one ImageEditViewModel.
 */
package app.imageeditor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imageeditorbinding.EmptyPositionItemBinding
import imageeditorbinding.ImageItemBinding
import com.branelor.southeastky.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * items is read on every count and bind, not copied, so changes to it appear only after the
 * adapter is notified.
 */
class ImageEditAdapter(val items: List<ImageEdit>, val viewModel: ImageEditViewModel, val maxImages: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type of the add slot; image rows use 0, so the two values must stay distinct.
     */
    private var emptyViewType = 1
    override fun getItemCount(): Int {
        // Counts the images plus the add slot, capped at maxImages. With maxImages 5, three images
        // give 4 rows, four images give 5 rows including the slot, and five images give 5 rows
        // with no slot.
        return if (items.size + 1 < maxImages) items.size + 1 else maxImages
    }

    // The trailing "add" slot is only shown while the image limit is not reached
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size && items.size != maxImages)
            emptyViewType
        else if (position == items.size && items.size == maxImages) -1
        else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val localPosition = position
        when (holder.itemViewType) {
            0 -> {
                val fHolder = holder as FilterViewHolder
                val preparedFilter = items[localPosition]
                // Stores the row index in the ImageEdit, because ImageEditViewModel.selectImage
                // matches on it when marking the selected entry.
                preparedFilter.position = localPosition
                fHolder.binding.imageEdit = preparedFilter
                // A local file is loaded with memory and disk caching off, so each bind decodes
                // the current file; a web image keeps Glide's default caching.
                if(preparedFilter.imageFile != null) {
                    Glide.with(fHolder.binding.root.context).load(preparedFilter.imageFile).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).transform(CircleCrop()).into(fHolder.binding.imageView)
                } else {
                    Glide.with(fHolder.binding.root.context).load(preparedFilter.imageWebUrl)
                        .transform(CircleCrop()).into(fHolder.binding.imageView)

                }

                // Applies the binding now rather than on the next frame, so a recycled row shows
                // this item at once.
                fHolder.binding.executePendingBindings()
            }

            emptyViewType -> {
                val pHolder = holder as ImageViewHolder
                pHolder.binding.position = localPosition
                pHolder.binding.executePendingBindings()

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(parent.context)
        return if (viewType == emptyViewType) {
            val emptyItemBinding =
                EmptyPositionItemBinding.inflate(li, parent, false)
            emptyItemBinding.viewModel = viewModel
            ImageViewHolder(emptyItemBinding)

        } else {

            val filterItemBinding = ImageItemBinding.inflate(li, parent, false)
            filterItemBinding.viewModel = viewModel
            FilterViewHolder(filterItemBinding)
        }
    }


}
