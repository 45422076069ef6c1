/*
 * Holds a ward row's binding, whose root view becomes the item view.
 */
package app.wards.ui

import androidx.recyclerview.widget.RecyclerView
import ui.binding.WardItemBinding

class WardViewHolder(val binding: WardItemBinding): RecyclerView.ViewHolder(binding.root)
