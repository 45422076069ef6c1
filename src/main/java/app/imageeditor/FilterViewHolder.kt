package app.imageeditor

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFilterBinding

class FilterViewHolder(var binding: ItemFilterBinding) :
    RecyclerView.ViewHolder(binding.root)
