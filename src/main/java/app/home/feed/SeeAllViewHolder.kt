/*
 * Holds the see-all row and keeps its binding only through the root view.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView

import app.binding.SingleViewModelBinding

class SeeAllViewHolder(binding: SingleViewModelBinding) : RecyclerView.ViewHolder(binding.root) {
}
