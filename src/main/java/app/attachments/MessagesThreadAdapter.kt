package app.attachments

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import app.attachments2.MessageAttachmentsAdapter
import app.attachments2.SpacingDecoration
import app.binding3.MessageThreadBinding
import app.binding3.SentMessageListItemBinding
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderAdapter
import app.listeners.AttachmentListener
import app.rooms.messagethread.MessagesThreadViewModel
import com.branelor.rooms.message_thread.ui.models.MessageUI
import com.branelor.southeastky.R
import kotlinx.coroutines.launch

/**
 * The view model is shared by the adapter, every inflated binding and each attachments adapter,
 * and it supplies the current room and the flag resolution check. The listener is passed to each
 * attachments adapter. clickHandler may be null, in which case tapping the options button does
 * nothing.
 */
internal class MessagesThreadAdapter constructor(
    val viewModel: MessagesThreadViewModel,
    private val listener: AttachmentListener?,
    val clickHandler: ((MessageUI) -> Unit)?
) : ViewHolderAdapter<MessageUI, LifecycleViewHolder>(DIFF_CALLBACK) {

    /**
     * Type 1 means the message's creator userId equals the current room's userId, which gives a
     * sent row; any other message gives type 0. A null item throws, so every position must hold a
     * loaded item.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)?.run {
            if (viewModel.currentRoom.userId == createdBy.userId) 1 else 0
        } ?: throw IllegalStateException()

    /**
     * The view types here must match the 0 and 1 values returned by getItemViewType; any other
     * value throws.
     */
    override fun createLifecycleViewHolder(
        parent: ViewGroup, viewType: Int
    ) = when (viewType) {
        0 -> {
            val binding = MessageThreadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            binding.setThread(viewModel)
            MessageViewHolder(binding)
        }

        1 -> {
            val binding = SentMessageListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            binding.setViewModel(viewModel)
            SentMessageViewHolder(binding)
        }

        else -> throw IllegalStateException()
    }

    /**
     * Holders are recycled, so each branch resets every view it changes per message: background,
     * text, visibility and adapters.
     */
    override fun onBindViewHolder(
        holder: LifecycleViewHolder,
        position: Int
    ) {

        when (holder) {
            is MessageViewHolder -> {
                getItem(position)?.let { message ->
                    holder.binding.setMessage(message)
                    // Runs the binding expressions now, so the text and visibility set below are
                    // not overwritten by a later pending binding pass.
                    holder.binding.executePendingBindings()

                    // A resolved message gets a plain white card and a resolution note in place of
                    // its text. An unresolved one gets back the background saved when the holder
                    // was created, which undoes any white left over from a recycled row.
                    if (!viewModel.isUnresolved(message.flagDetails.resolutionType)) {
                        holder.binding.cardView.setBackgroundResource(R.color.primaryWhite)
                        holder.binding.nameView.text =
                            "Reported Message resolved on ${message.flagDetails.resolvedAt}"
                    } else {
                        holder.binding.cardView.background = holder.cardBackground
                        holder.binding.nameView.text =
                            if (message.isTranslated) message.contentTranslation
                            else message.content
                    }

                    // Groups consecutive messages from one sender. For example, if rows 3 and 4
                    // have the same createdBy.id, row 4 keeps the flag icon's space (INVISIBLE)
                    // but drops its body (GONE). Row 0 has no previous message, so it always shows
                    // the flag icon.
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
                    // Time and options start hidden on each bind. A card tap, handled in
                    // MessageViewHolder, reveals them.
                    holder.binding.timeView.visibility = View.GONE

                    holder.binding.optionsButton.visibility = View.GONE
                    // Set per bind so that the handler receives the message currently shown in
                    // this row.
                    holder.binding.optionsButton.setOnClickListener {
                        clickHandler?.invoke(message)
                    }
                    if (message.messageAttachments.isNotEmpty()) {
                        // Item decorations accumulate on a reused RecyclerView, so the spacing is
                        // added only the first time this holder shows attachments.
                        if (holder.binding.attachmentList.itemDecorationCount == 0)
                            holder.binding.attachmentList.addItemDecoration(SpacingDecoration())
                        // A new adapter is built for each bind, bound to this message. Gravity 1
                        // is used for received rows and 2 for sent rows.
                        val adapter = MessageAttachmentsAdapter(
                            viewModel = viewModel,
                            message = message,
                            gravity = 1,
                            listener = listener
                        )
                        holder.binding.attachmentList.adapter = adapter
                        adapter.submitList(message.messageAttachments)
                    }
                }
            }

            is SentMessageViewHolder -> {
                getItem(position)?.let { message ->
                    holder.binding.setMessage(message)
                    // Same background rule as received rows, but the text is left to the binding.
                    if (!viewModel.isUnresolved(message.flagDetails.resolutionType)) {
                        holder.binding.cardView.setBackgroundResource(R.color.primaryWhite)
                    } else {
                        holder.binding.cardView.background = holder.cardBackground
                    }
                    holder.binding.timeView.visibility = View.GONE
                    // A new listener is made per bind, so it carries the current message together
                    // with its holder and this adapter.
                    holder.binding.cardView.setOnClickListener(
                        SentMessageClickListener(
                            item = message,
                            holder = holder,
                            adapter = this@MessagesThreadAdapter
                        )
                    )

                    if (message.messageAttachments.isNotEmpty()) {
                        if (holder.binding.attachmentsList.itemDecorationCount == 0)
                            holder.binding.attachmentsList.addItemDecoration(SpacingDecoration())
                        val adapter = MessageAttachmentsAdapter(
                            viewModel = viewModel, message = message,
                            gravity = 2, listener = listener
                        )
                        holder.binding.attachmentsList.adapter = adapter
                        adapter.submitList(message.messageAttachments)
                    }

                    // clone copies the layout's current constraints, so only the connections below
                    // change, and applyTo writes them back.
                    if (message.status == 2) {
                        ConstraintSet().apply {
                            val constraintLayout = holder.binding.contentLayout
                            clone(constraintLayout)
                            // With no text, the icon is centred vertically on the attachments list
                            // at the parent's end. The list ends 14 pixels before the icon, and
                            // the body sits under the list, ending at its start.
                            if (message.content.isEmpty()) {
                                connect(
                                    holder.binding.iconView.id,
                                    ConstraintSet.TOP,
                                    holder.binding.attachmentsList.id,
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
                                    holder.binding.attachmentsList.id,
                                    ConstraintSet.BOTTOM,
                                    0
                                )
                                connect(
                                    holder.binding.attachmentsList.id,
                                    ConstraintSet.END,
                                    holder.binding.iconView.id,
                                    ConstraintSet.START,
                                    14
                                )
                                connect(
                                    holder.binding.bodyView.id,
                                    ConstraintSet.END,
                                    holder.binding.attachmentsList.id,
                                    ConstraintSet.START,
                                    0
                                )
                                connect(
                                    holder.binding.bodyView.id,
                                    ConstraintSet.TOP,
                                    holder.binding.attachmentsList.id,
                                    ConstraintSet.BOTTOM,
                                    0
                                )

                            } else {
                                // With text, the icon is centred vertically on the card at the
                                // parent's end, and the body sits under the card, aligned to its
                                // start.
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

    /**
     * An inner class, so it can reach the adapter's view model.
     */
    inner class MessageViewHolder(val binding: MessageThreadBinding) :
        LifecycleViewHolder(binding) {
        // The card's own background, which a resolved message's white replaces
        val cardBackground: Drawable = binding.cardView.background
        init {
            // Set once per holder rather than per bind, so it uses no message. It reveals the time
            // and options for whatever message is bound at the moment; the next bind hides them
            // again. displayTimestamp is launched in the view model's scope with this holder.
            binding.cardView.setOnClickListener {
                binding.timeView.visibility = View.VISIBLE
                binding.optionsButton.visibility = View.VISIBLE
                viewModel.viewModelScope.launch { displayTimestamp(this@MessageViewHolder) }
            }
        }
    }

    inner class SentMessageViewHolder(val binding: SentMessageListItemBinding) :
        LifecycleViewHolder(binding) {
        /**
         * Captured at construction, before any bind can swap in white, so the unresolved branch
         * can restore it.
         */
        val cardBackground: Drawable = binding.cardView.background
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageUI>() {
            override fun areItemsTheSame(
                oldItem: MessageUI,
                newItem: MessageUI
            ): Boolean {
                return oldItem.autoGeneratedId == newItem.autoGeneratedId
            }

            // Any difference found by equals counts as changed, which rebinds the row and repeats
            // all of its background, visibility and layout logic.
            override fun areContentsTheSame(
                oldItem: MessageUI,
                newItem: MessageUI
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
