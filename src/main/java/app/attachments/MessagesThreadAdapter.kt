package app.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import app.attachments2.MessageAttachmentsAdapter
import app.attachments2.SpacingDecoration
import app.binding3.ReceivedMessageListItemBinding
import app.binding3.SentMessageListItemBinding
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderAdapter
import app.listener.AttachmentListener
import app.rooms.messagethread.MessagesThreadViewModel
import com.branelor.rooms.message_thread.ui.models.MessageUI
import com.branelor.southeastky.R
import kotlinx.coroutines.launch

internal class MessagesThreadAdapter constructor(
    private val viewModel: MessagesThreadViewModel,
    private val listener: AttachmentListener?,
    private val clickHandler: ((MessageUI) -> Unit)?
) : ViewHolderAdapter<MessageUI>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int =
        getItem(position)?.run {
            if (viewModel.currentRoom.userId == createdBy.userId) 1 else 0
        } ?: throw IllegalStateException()

    override fun createViewHolder(
        parent: ViewGroup, viewType: Int
    ) = when (viewType) {
        0 -> {
            val binding = ReceivedMessageListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            binding.thread = viewModel
            MessageViewHolder(binding)
        }

        1 -> {
            val binding = SentMessageListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            binding.viewModel = viewModel
            SentMessageViewHolder(binding)
        }

        else -> throw IllegalStateException()
    }

    override fun onBindViewHolder(
        holder: LifecycleViewHolder,
        position: Int
    ) {

        when (holder) {
            is MessageViewHolder -> {
                getItem(position)?.let { message ->
                    holder.binding.message = message

                    if (!viewModel.isUnresolved(message.flagDetails.resolutionType)) {
                        holder.binding.cardView.setBackgroundResource(R.color.primaryWhite)
                        holder.binding.nameView.text =
                            "Reported Message resolved on ${message.flagDetails.resolvedAt}"
                    } else {
                        holder.binding.nameView.text =
                            if (message.isTranslated) message.contentTranslation
                            else message.content
                    }

                    if (holder.bindingAdapterPosition >= 1) {
                        val prevMessage =
                            getItem(if (holder.bindingAdapterPosition - 1 < 0) 0 else holder.bindingAdapterPosition - 1)
                        if (prevMessage?.createdBy?.id != message.createdBy.id) {
                            holder.binding.flagIconLeft.visibility = View.VISIBLE
                            holder.binding.bodyView.visibility = View.VISIBLE
                        } else {
                            holder.binding.flagIconLeft.visibility = View.INVISIBLE
                            holder.binding.bodyView.visibility = View.GONE
                        }
                    } else {
                        holder.binding.flagIconLeft.visibility = View.VISIBLE
                    }
                    holder.binding.timestamp.visibility = View.GONE

                    holder.binding.bOptions.visibility = View.GONE
                    holder.binding.bOptions.setOnClickListener {
                        clickHandler?.invoke(message)
                    }
                    if (message.messageAttachments.isNotEmpty()) {
                        holder.binding.attachmentList.addItemDecoration(SpacingDecoration())
                        val adapter = MessageAttachmentsAdapter(
                            viewModel = viewModel,
                            message = message,
                            viewType = 1,
                            listener = listener
                        )
                        holder.binding.attachmentList.adapter = adapter
                        adapter.submitList(message.messageAttachments)
                    }
                }
            }

            is SentMessageViewHolder -> {
                getItem(position)?.let { message ->
                    holder.binding.message = message
                    if (!viewModel.isUnresolved(message.flagDetails.resolutionType)) {
                        holder.binding.cardView.setBackgroundResource(R.color.primaryWhite)
                    }
                    holder.binding.timestamp.visibility = View.GONE
                    holder.binding.cardView.setOnClickListener(
                        SentMessageClickListener(
                            item = message,
                            holder = holder,
                            adapter = this@MessagesThreadAdapter
                        )
                    )

                    if (message.messageAttachments.isNotEmpty()) {
                        holder.binding.attachmentList.addItemDecoration(SpacingDecoration())
                        val adapter = MessageAttachmentsAdapter(
                            viewModel = viewModel, message = message,
                            viewType = 2, listener = listener
                        )
                        holder.binding.attachmentList.adapter = adapter
                        adapter.submitList(message.messageAttachments)
                    }

                    if (message.status == 2) {
                        ConstraintSet().apply {
                            val constraintLayout = holder.binding.layoutConstrain
                            clone(constraintLayout)
                            if (message.content.isEmpty()) {
                                connect(
                                    holder.binding.iconView.id,
                                    ConstraintSet.TOP,
                                    holder.binding.attachmentList.id,
                                    ConstraintSet.TOP,
                                    0
                                )
                                connect(
                                    holder.binding.iconView.id,
                                    ConstraintSet.END,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.END,
                                    0
                                )
                                connect(
                                    holder.binding.iconView.id,
                                    ConstraintSet.BOTTOM,
                                    holder.binding.attachmentList.id,
                                    ConstraintSet.BOTTOM,
                                    0
                                )
                                connect(
                                    holder.binding.attachmentList.id,
                                    ConstraintSet.END,
                                    holder.binding.iconView.id,
                                    ConstraintSet.START,
                                    14
                                )
                                connect(
                                    holder.binding.bodyView.id,
                                    ConstraintSet.END,
                                    holder.binding.attachmentList.id,
                                    ConstraintSet.START,
                                    0
                                )
                                connect(
                                    holder.binding.bodyView.id,
                                    ConstraintSet.TOP,
                                    holder.binding.attachmentList.id,
                                    ConstraintSet.BOTTOM,
                                    0
                                )

                            } else {
                                connect(
                                    holder.binding.iconView.id,
                                    ConstraintSet.TOP,
                                    holder.binding.cardView.id,
                                    ConstraintSet.TOP,
                                    0
                                )
                                connect(
                                    holder.binding.iconView.id,
                                    ConstraintSet.END,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.END,
                                    0
                                )
                                connect(
                                    holder.binding.iconView.id,
                                    ConstraintSet.BOTTOM,
                                    holder.binding.cardView.id,
                                    ConstraintSet.BOTTOM,
                                    0
                                )
                                connect(
                                    holder.binding.bodyView.id,
                                    ConstraintSet.START,
                                    holder.binding.cardView.id,
                                    ConstraintSet.START,
                                    0
                                )
                                connect(
                                    holder.binding.bodyView.id,
                                    ConstraintSet.TOP,
                                    holder.binding.cardView.id,
                                    ConstraintSet.BOTTOM,
                                    0
                                )
                            }
                            applyTo(constraintLayout)
                        }
                    }
                }
            }
        }
    }

    inner class MessageViewHolder(val binding: ReceivedMessageListItemBinding) :
        LifecycleViewHolder(binding) {
        init {
            binding.cardView.setOnClickListener {
                binding.timestamp.visibility = View.VISIBLE
                binding.bOptions.visibility = View.VISIBLE
                viewModel.viewModelScope.launch { displayTimestamp(this@MessageViewHolder) }
            }
        }
    }

    inner class SentMessageViewHolder(val binding: SentMessageListItemBinding) :
        LifecycleViewHolder(binding)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageUI>() {
            override fun areItemsTheSame(
                oldItem: MessageUI,
                newItem: MessageUI
            ): Boolean {
                return oldItem.autoGeneratedId == newItem.autoGeneratedId
            }

            override fun areContentsTheSame(
                oldItem: MessageUI,
                newItem: MessageUI
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
