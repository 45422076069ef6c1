/*
 * Shows a paged staff list in which each row is a StaffMemberBinding that is given the item, its
 * position and the shared view model. Stable ids and the diff callback both key on the member id,
 * so RecyclerView can match rows to members across page updates.
 */
package app.factories2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.staff.StaffMemberBinding
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.branelor.southeastky.R
import androidx.paging.PagedListAdapter

class StaffListAdapter(
    private val viewModel: StaffViewModel
) : PagedListAdapter<StaffMemberUI, StaffListAdapter.StaffViewHolder>(DIFF_CALLBACK) {

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: StaffViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row keeps
        // whatever the holder showed before.
        getItem(position)?.let { staff ->

            holder.binding.position = position
            holder.binding.setStaffMember(staff)
            holder.binding.viewModel = viewModel

            // Applies the bindings now rather than on the next frame, so the row has its final
            // content before it is measured.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = StaffMemberBinding.inflate(layoutInflater)
        return StaffViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.staff_list_item
    }

    override fun getItemId(position: Int): Long {
        // Falls back to NO_ID for unloaded placeholders; with stable ids on, distinct members need
        // distinct ids.
        return getItem(position)?.id?.toLong() ?: RecyclerView.NO_ID
    }

    class StaffViewHolder(val binding: StaffMemberBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        @JvmField
        val DIFF_CALLBACK = StaffDiffCallback()
    }

    class StaffDiffCallback : DiffUtil.ItemCallback<StaffMemberUI>() {
        override fun areContentsTheSame(oldItem: StaffMemberUI, newItem: StaffMemberUI): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: StaffMemberUI,
            newItem: StaffMemberUI
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
