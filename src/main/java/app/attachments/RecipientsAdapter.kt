/*
 * Shows the recipients of a message thread as rows with a role label, adding the wards for
 * guardians. Each row's RecipientBinding receives the thread view model at inflation and the
 * RecipientUI on bind, after which the name view text is set by hand from the role. DIFF_CALLBACK
 * lets submitted lists be diffed, treating equal ids as the same row and redrawing it when the
 * items are unequal.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.RecipientBinding
import app.rooms.messagethread.MessagesThreadViewModel
import com.branelor.rooms.message_thread.ui.models.RecipientUI
import com.branelor.southeastky.R

class RecipientsAdapter(private val viewModel: MessagesThreadViewModel) :
    ListAdapter<RecipientUI, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RecipientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The view model is attached once per inflated row, since it is the same for every
        // recipient.
        binding.setThread(viewModel)
        return RecipientViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RecipientViewHolder rows are created, so the cast succeeds.
        val viewHolder: RecipientViewHolder = holder as RecipientViewHolder
        val currentItem = getItem(position)
        viewHolder.binding.setRecipient(currentItem)

        // A guardian with wards "a,b,c" gets the guardian label, wards_of, then "a, b, +1". With
        // "a,b", both names appear and no count is added.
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
            // Staff and guardian roles map to their own labels, and any other id maps to the
            // student label.
            viewHolder.binding.nameView.text = when (currentItem.role) {
                R.string.staff_type -> viewHolder.staffLabel
                R.string.guardian_type -> viewHolder.guardianLabel
                else -> viewHolder.studentLabel
            }
        }
    }

    /**
     * Holds the binding and the three role labels, which are looked up once when the row is
     * created so that binds only read them.
     */
    class RecipientViewHolder(
        val binding: RecipientBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val staffLabel = itemView.resources.getString(R.string.staff_type)
        val guardianLabel = itemView.resources.getString(R.string.guardian_type)
        val studentLabel = itemView.resources.getString(R.string.student_type)
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<RecipientUI>() {

            override fun areItemsTheSame(
                oldItem: RecipientUI,
                newItem: RecipientUI
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: RecipientUI,
                newItem: RecipientUI
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
