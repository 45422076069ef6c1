/*
 * RecyclerView row holder that keeps an EmptyPositionItemBinding whose root is the item view.
 */
package app.imageeditor

import androidx.recyclerview.widget.RecyclerView
import imageeditorbinding.EmptyPositionItemBinding

class ImageViewHolder(var binding: EmptyPositionItemBinding) :
    RecyclerView.ViewHolder(binding.root)
