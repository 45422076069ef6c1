/*
 * Keeps a DocumentFolderBindingBase for a RecyclerView row, using its root view as the item view.
 */
package app.documents.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding6.DocumentFolderBindingBase

class FolderViewHolder(val binding: DocumentFolderBindingBase) :
    RecyclerView.ViewHolder(binding.root)
