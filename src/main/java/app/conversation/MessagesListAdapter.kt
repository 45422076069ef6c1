/*
 * Shows paged ConversationPage items in a RecyclerView as one of two row kinds. Conversations with
 * three or more participants use the group layout; everything else, including placeholder
 * positions, uses the single-item layout. The layout resource id doubles as the view type, so
 * createLifecycleViewHolder inflates whatever layout getItemViewType returned and gives the
 * binding the shared view model. Binding then fills ItemViewHolder rows with a participant label,
 * while group rows only receive the item. DIFF_COMPARATOR lets the paging adapter diff rows by
 * thread id, title and unread flag.
 */
package app.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.branelor.southeastky.R
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderAdapter
import app.conversation.ConversationPage
import app.databinding5.BaseConversationItemBinding
import app.databinding.MessagesListItemBinding
import app.util.ListUtils

internal class MessagesListAdapter(
    private val viewModel: MessagesListViewModel
) : ViewHolderAdapter<ConversationPage, LifecycleViewHolder>(MessagesListAdapter.DIFF_COMPARATOR) {

    /**
     * A null item is a placeholder and falls back to the single layout. For example,
     * participantCount 3 gives the group layout and 2 gives the single one.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            null -> R.layout.messages_list_item
            else -> when (item.participantCount >= 3) {
                true -> R.layout.messages_list_group_item
                else -> R.layout.messages_list_item
            }
        }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        // Placeholder (null) items are left unbound. The holder's type picks the branch:
        // ItemViewHolder rows get a text label, and any other GroupViewHolder only gets the item.
        getItem(position)?.let { item ->
            (holder as? ItemViewHolder)?.apply {
                binding.item = item
                // Group status here comes from ListUtils.isGroup, a check separate from the count
                // >= 3 used to choose the view type.
                if (ListUtils.isGroup(participantCount = item.participantCount)) {
                    val labelText = item.labelRes

                    when (labelText) {
                        R.string.guardian_participant -> {
                            // Shows at most two ward names, followed by "+n" for the rest
                            binding.label.text =
                                getParticipantLabel(labelText) + " " +
                                itemView.resources.getString(R.string.wards_of) + " " +
                                item.names.let { names ->
                                    if (names.size > 2) {
                                        // Example: names [A, B, C, D] become [A, B, +2] and join
                                        // to "A, B, +2". With two or fewer names, all are joined
                                        // unchanged.
                                        names.subList(0, 2)
                                            .toMutableList()
                                            .apply { add("+${names.size - 2}") }
                                            .joinToString()
                                    } else
                                        names.joinToString()
                                }
                        }
                        else -> {
                            binding.label.text = getParticipantLabel(item.labelRes)
                        }
                    }

                } else
                    binding.label.text = getParticipantLabel(item.labelRes)
            }
                ?: (holder as? GroupViewHolder)?.apply {
                    binding.item = item
                }
        }
    }

    /**
     * The viewType is the layout id from getItemViewType; any other value also gets the
     * single-item layout. The view is inflated without attaching it, because RecyclerView adds it
     * to the parent itself.
     */
    override fun createLifecycleViewHolder(group: ViewGroup, viewType: Int): LifecycleViewHolder =
        when (viewType) {
            R.layout.messages_list_group_item -> {
                DataBindingUtil.inflate<BaseConversationItemBinding>(
                    LayoutInflater.from(group.context),
                    R.layout.messages_list_group_item,
                    group,
                    false
                ).apply { setViewModel(this@MessagesListAdapter.viewModel) }
                    .let { itemBinding -> GroupViewHolder(binding = itemBinding) }
            }

            else -> {
                DataBindingUtil.inflate<MessagesListItemBinding>(
                    LayoutInflater.from(group.context),
                    R.layout.messages_list_item,
                    group,
                    false
                )
                    .apply { setViewModel(this@MessagesListAdapter.viewModel) }
                    .let { itemBinding -> ItemViewHolder(binding = itemBinding) }
            }
        }

    inner class GroupViewHolder(val binding: BaseConversationItemBinding) :
        LifecycleViewHolder(binding)

    inner class ItemViewHolder(val binding: MessagesListItemBinding) :
        LifecycleViewHolder(binding) {

        /**
         * Maps the three participant string ids to their text; any other id, including null, shows
         * the group chat string.
         */
        fun getParticipantLabel(label: Int?) =
            when (label) {
                R.string.staff_participant -> {
                    itemView.resources.getString(R.string.staff_participant)
                }
                R.string.student_participant -> {
                    itemView.resources.getString(R.string.student_participant)
                }
                R.string.guardian_participant -> {
                    itemView.resources.getString(R.string.guardian_participant)
                }
                else -> {
                    itemView.resources.getString(R.string.group_chat)
                }
            }
    }

    companion object {
        val DIFF_COMPARATOR = object : DiffUtil.ItemCallback<ConversationPage>() {
                override fun areItemsTheSame(
                    oldItem: ConversationPage,
                    newItem: ConversationPage
                ) = oldItem.threadId == newItem.threadId

                // Only the thread id, title and unread state are compared, so changes to other
                // fields such as names do not rebind a row.
                override fun areContentsTheSame(
                    oldItem: ConversationPage,
                    newItem: ConversationPage
                ) = oldItem.threadId == newItem.threadId &&
                    oldItem.title == newItem.title &&
                    oldItem.isUnread == newItem.isUnread
            }
    }
}
