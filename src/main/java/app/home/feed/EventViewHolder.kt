/*
 * Keeps the DetailBinding so the adapter can set each row's model.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView

import app.binding.DetailBinding

class EventViewHolder(var binding: DetailBinding) : RecyclerView.ViewHolder(binding.root) {
}
