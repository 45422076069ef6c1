/*
 * Binds a list of recipients into rows, each showing a role label and, for guardians, the wards
 * they are linked to. ListAdapter diffs each submitted list with diffCallback, which matches rows
 * by id and redraws them when the items differ by equality. onCreateViewHolder inflates
 * members_list_item through data binding, and each holder resolves the three role strings once so
 * binding only reuses them.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.binding3.RecipientBinding2
import com.branelor.rooms.message_thread.ui.models.RecipientUI
import com.branelor.southeastky.R

class MembersAdapter :
    ListAdapter<RecipientUI, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<RecipientBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.members_list_item,
                parent,
                false
            )

        return MembersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only MembersViewHolder rows.
        val viewHolder = holder as MembersViewHolder
        val currentItem = getItem(position)
        viewHolder.binding.setRecipient(currentItem)

        // role holds a string resource id, so it is compared with R.string ids. For a guardian
        // with wards "a,b,c,d", the text becomes the guardian label, the wards_of string, then "a,
        // b, +2". An empty wards string splits into one empty entry, leaving nothing after
        // wards_of.
        if (currentItem.role == R.string.guardian_type) {
            viewHolder.binding.nameView.text = "${
                when (currentItem.role) {
                    R.string.staff_type -> viewHolder.staffLabel
                    R.string.guardian_type -> viewHolder.guardianLabel
                    else -> viewHolder.studentLabel
                }
            } ${
                viewHolder.itemView.resources.getString(R.string.wards_of)
            } ${
                // Shows at most two wards, followed by a "+N" count of the rest
                currentItem.wards.split(",").let { wards ->
                    if (wards.size > 2) {
                        wards.subList(0, 2).toMutableList().apply { add("+${wards.size - 2}") }.joinToString()
                    } else {
                        wards.joinToString()
                    }
                }
            }"
        } else {
            // Every other role shows only its label, and roles other than staff and guardian fall
            // back to the student label.
            viewHolder.binding.nameView.text = when (currentItem.role) {
                R.string.staff_type -> viewHolder.staffLabel
                R.string.guardian_type -> viewHolder.guardianLabel
                else -> viewHolder.studentLabel
            }
        }
    }

    /**
     * Labels are read from resources once per holder, not on every bind.
     */
    class MembersViewHolder(val binding: RecipientBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        val staffLabel = itemView.resources.getString(R.string.staff_type)
        val guardianLabel = itemView.resources.getString(R.string.guardian_type)
        val studentLabel = itemView.resources.getString(R.string.student_type)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<RecipientUI>() {

            override fun areItemsTheSame(
                oldItem: RecipientUI,
                newItem: RecipientUI
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: RecipientUI,
                newItem: RecipientUI
            ) = oldItem == newItem
        }
    }
}
