/*
 * RecyclerView row holder that keeps an ImageItemBinding whose root is the item view.
 */
package app.imageeditor

import androidx.recyclerview.widget.RecyclerView
import imageeditorbinding.ImageItemBinding

class FilterViewHolder(var binding: ImageItemBinding) :
    RecyclerView.ViewHolder(binding.root)
