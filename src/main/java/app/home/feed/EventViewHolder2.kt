/*
 * Wraps an ImageTextItemBinding so adapters can reach the row's views.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView

import app.binding.ImageTextItemBinding

class EventViewHolder2(var binding: ImageTextItemBinding) :
    RecyclerView.ViewHolder(binding.root)
