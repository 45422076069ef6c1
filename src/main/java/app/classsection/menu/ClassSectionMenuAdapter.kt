/*
 * List adapter for the class section menu. Each row inflates an ItemBadgeBinding and receives the
 * view model once, when it is created. Binding then only hands the row its ClassSectionMenuUI
 * item. DIFF_CALLBACK decides which rows are kept, moved or rebound when a new list is submitted.
 */
package app.classsection.menu

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding5.ItemBadgeBinding
import app.classes.menu.ClassSectionMenuUI
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderListAdapter

class ClassSectionMenuAdapter(private val viewModel: ClassSectionMenuViewModel) :
    ViewHolderListAdapter<ClassSectionMenuUI, LifecycleViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ClassSectionItemViewHolder.
        val itemHolder = holder as ClassSectionItemViewHolder
        // A null item leaves the row unbound.
        val item = getItem(position) ?: return
        itemHolder.binding.setItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            ItemBadgeBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        // Set once per holder here rather than on every bind, because the view model does not
        // change between rows.
        binding.viewModel = viewModel
        return ClassSectionItemViewHolder(binding)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ClassSectionMenuUI>() {
            override fun areContentsTheSame(
                oldItem: ClassSectionMenuUI,
                newItem: ClassSectionMenuUI
            ) = oldItem == newItem

            // Rows are matched by menu type alone, so a changed badge count on the same type is a
            // content change that rebinds that row. Two items sharing a type would be treated as
            // one row.
            override fun areItemsTheSame(
                oldItem: ClassSectionMenuUI,
                newItem: ClassSectionMenuUI
            ) = oldItem.type == newItem.type
        }
    }
}
