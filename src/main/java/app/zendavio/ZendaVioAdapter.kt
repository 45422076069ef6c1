/*
 * Shows ClassMenuUi rows in a list, giving each inflated row binding the shared view model and
 * setting the row's item on bind. A diff callback keyed on classId decides which rows changed.
 */
package app.zendavio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.lifecycle.adapter.ViewHolderListAdapter
import ui.ClassMenuUi
import ui.binding.ZendaVioItemBinding

class ZendaVioAdapter(
    private val viewModel: ZendaVioViewModel
) : ViewHolderListAdapter<ClassMenuUi, ZendaVioItemHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ZendaVioItemHolder, position: Int) {
        // A null item leaves the row unbound.
        getItem(position)?.let {
            holder.binding.setItem(it)
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): ZendaVioItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ZendaVioItemBinding.inflate(inflater, parent, false)
        // The view model is set once when the row is created, not on every bind.
        binding.setViewModel(viewModel)

        return ZendaVioItemHolder(binding)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ClassMenuUi>() {
            // Rows with the same classId are treated as the same row.
            override fun areItemsTheSame(oldItem: ClassMenuUi, newItem: ClassMenuUi): Boolean =
                oldItem.classId == newItem.classId

            // Content is compared with ==, so the row re-binds only when the items are not equal.
            override fun areContentsTheSame(oldItem: ClassMenuUi, newItem: ClassMenuUi): Boolean =
                oldItem == newItem
        }
    }
}
