/*
 * Shows paged form items in a RecyclerView. Each row is inflated through data binding and given
 * the shared view model. It is then bound to the FormUI at its position, and the diff callback
 * lets paged updates redraw only the rows whose form or contents changed.
 */
package app.forms.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.forms.AbstractFormItemBinding
import com.branelor.southeastky.R
import form3.FormUI

internal class FormsV2Adapter(private val viewModel : FormsV2ListViewModel) : PagedListAdapter<FormUI, FormsV2Adapter.FormV2ViewHolder>(
    DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FormUI>() {
            // Rows count as the same item when their ids match, so an edited form keeps its row
            // and is only rebound.
            override fun areItemsTheSame(oldItem: FormUI, newItem: FormUI): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FormUI, newItem: FormUI): Boolean {
                return oldItem == newItem
            }
        }
    }

    class FormV2ViewHolder(val binding : AbstractFormItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder : FormV2ViewHolder, position : Int) {
        /**
         * getItem returns null for a placeholder that has not loaded yet, and such rows are left
         * unbound.
         */
        getItem(position)?.let {
            holder.binding.setItem(it)
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : FormV2ViewHolder {
        val binding = DataBindingUtil.inflate<AbstractFormItemBinding>(LayoutInflater.from(parent.context), R.layout.forms_v2_list_item, parent, false)

        binding.viewModel = viewModel
        return FormV2ViewHolder(binding)
    }
}
