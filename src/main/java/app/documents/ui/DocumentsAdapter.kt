/*
 * Shows a mixed list of document files and folders in a RecyclerView, with one data-binding row
 * layout for each kind. getItemViewType returns the layout resource id itself as the view type,
 * onCreateViewHolder inflates the binding that id selects and gives it the adapter's view model,
 * and onBindViewHolder hands the item at that position to the binding.
 */
package app.documents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.DocumentFolderBindingBase as DocumentFolderBinding
import app.databinding6.ItemDocumentBinding
import com.branelor.materials.documents.ui.models.DocumentUI
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import com.branelor.materials.documents.ui.models.DocumentsFolderUI
import com.branelor.southeastky.R

class DocumentsAdapter(val viewModel: DocumentsListViewModel) :
    ListAdapter<DocumentUI, RecyclerView.ViewHolder>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a DocumentsFileUI gets the folder layout, so the folder cast in
        // onBindViewHolder throws for an item that is neither a file nor a folder.
        return when (getItem(position)) {
            is DocumentsFileUI -> R.layout.documents_file_item
            else -> R.layout.documents_folder_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FileViewHolder -> holder.binding.apply {
                setFile(getItem(position) as DocumentsFileUI)
                // executePendingBindings applies the new item at once rather than on the next
                // frame, so a recycled row does not briefly show its previous item.
                executePendingBindings()
            }
            is FolderViewHolder -> holder.binding.apply {
                setFolder(getItem(position) as DocumentsFolderUI)
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == R.layout.documents_file_item) {
            FileViewHolder(
                ItemDocumentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    viewModel = this@DocumentsAdapter.viewModel
                }
            )
        } else {
            FolderViewHolder(
                DocumentFolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    viewModel = this@DocumentsAdapter.viewModel
                }
            )
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DocumentUI>() {
            // Both checks return false, so DiffUtil treats every entry of a submitted list as a
            // new item and rebinds every row.
            override fun areItemsTheSame(oldItem: DocumentUI, newItem: DocumentUI): Boolean = false
            override fun areContentsTheSame(oldItem: DocumentUI, newItem: DocumentUI): Boolean =
                false
        }
    }
}
