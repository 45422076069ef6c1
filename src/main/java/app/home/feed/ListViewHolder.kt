/*
 * Wraps an ImageTextBinding so adapters can reach the row's views.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView

import app.binding.ImageTextBinding

class ListViewHolder(var binding: ImageTextBinding) :
    RecyclerView.ViewHolder(binding.root)
