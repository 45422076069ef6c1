/*
 * Keeps an ItemDocumentBinding for a RecyclerView row, using its root as the item view.
 */
package app.documents.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding6.ItemDocumentBinding

class FileViewHolder(val binding: ItemDocumentBinding) :
    RecyclerView.ViewHolder(binding.root)
