/*
 * Shows wards in a list, marking the one whose userId equals selectedWardId and reporting taps
 * through onWardSelected. Rows are inflated from ward_list_item with data binding. Submitted lists
 * are diffed by userId for identity and by full equality for contents, so only changed rows
 * rebind.
 */
package app.wards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.branelor.southeastky.R
import ui.WardUI
import ui.binding.WardItemBinding

class WardAdapter(
    val selectedWardId: String,
    val onWardSelected: (WardUI) -> Unit
) : ListAdapter<WardUI, WardViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<WardItemBinding>(
            layoutInflater, R.layout.ward_list_item, parent, false
        )
        return WardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WardViewHolder, position: Int) {
        val ward = getItem(position)
        // Matches on userId: a ward with userId "7" is marked selected when selectedWardId is "7".
        val isSelected = (ward.userId == selectedWardId)

        holder.binding.apply {
            setWard(ward)
            setIsSelected(isSelected)
        }

        // A new kind-0 ClickHandler is set on every bind; it calls onWardSelected with this row's
        // ward.
        holder.itemView.setOnClickListener(ClickHandler(this, ward, 0))
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<WardUI>() {
            override fun areItemsTheSame(oldItem: WardUI, newItem: WardUI): Boolean {
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: WardUI, newItem: WardUI) =
                oldItem == newItem
        }
    }
}
