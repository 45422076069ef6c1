/*
 * Lists IdentifiedName items for the selection dialog and uses the layout resource ids themselves
 * as view types. An item with id 0 is drawn as a header. Every other item becomes a check-box row,
 * or a radio-style row when the shared SelectionViewModel is in single-selection mode at the
 * moment the holder is created. Each created binding is given the view model, and binding a
 * position only sets the row's item.
 */
package app.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.factories.IdentifiedName
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderListAdapter
import binding.CheckBoxItemBinding
import binding.CheckBoxSelectItemBinding
import binding.ItemBinding
import com.branelor.southeastky.R

class SelectionAdapter(private val viewModel: SelectionViewModel) :
    ViewHolderListAdapter<IdentifiedName, LifecycleViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // For example, id 0 maps to selection_dialog_list_header and id 7 maps to
        // selection_dialog_list_item. createListHolder must handle every value returned here.
        return  (getItem(position) as IdentifiedName).id.takeIf { it == 0L }
            ?.let { R.layout.selection_dialog_list_header }
            ?: R.layout.selection_dialog_list_item
    }

    override fun onBindViewHolder(
        holder: LifecycleViewHolder,
        position: Int
    ) {
        (holder as LifecycleViewHolder).run {
            // Each holder type has a differently typed binding, so the item is set in each branch.
            // Any other holder is left unbound.
            when (this) {
                is SelectionListItemViewHolder -> binding.item = getItem(position) as IdentifiedName
                is SelectionRadioItemViewHolder -> binding.item = getItem(position) as IdentifiedName
                is SelectionHeaderViewHolder -> binding.item = getItem(position) as IdentifiedName
                else -> Unit
            }
        }
    }

    override fun createListHolder(
        parent: ViewGroup,
        viewType: Int
    ): LifecycleViewHolder {
        return when (viewType) {

            R.layout.selection_dialog_list_item -> {
                // The mode is read when a holder is inflated, so a null or false value at that
                // moment produces the check-box layout.
                if (viewModel.singleSelection.value == true) {
                    SelectionRadioItemViewHolder(
                        CheckBoxSelectItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ).apply {
                            this.viewModel = this@SelectionAdapter.viewModel
                        }
                    )
                } else {
                    SelectionListItemViewHolder(
                        CheckBoxItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ).apply {
                            this.viewModel = this@SelectionAdapter.viewModel
                        }
                    )
                }
            }
            R.layout.selection_dialog_list_header -> SelectionHeaderViewHolder(
                ItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    setViewModel(this@SelectionAdapter.viewModel)
                }
            )

            else -> throw IllegalStateException()
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IdentifiedName>() {
            override fun areItemsTheSame(
                oldItem: IdentifiedName,
                newItem: IdentifiedName,
            ): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: IdentifiedName,
                newItem: IdentifiedName,
            ): Boolean = oldItem.id == newItem.id
        }
    }
}
