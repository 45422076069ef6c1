package app.imageeditor

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImageEditBinding

class ImageViewHolder(var binding: ItemImageEditBinding) :
    RecyclerView.ViewHolder(binding.root)
