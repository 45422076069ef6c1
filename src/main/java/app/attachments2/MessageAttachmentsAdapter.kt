/*
 * Shows the attachments of one message in a RecyclerView, as document cards or image rows.
 * getItemViewType returns a layout resource id as the view type, and onCreateViewHolder inflates
 * that layout through data binding into a matching holder. onBindViewHolder then uses gravity,
 * which is fixed for the adapter's life, to choose between two layouts of constraints and margins,
 * and it attaches click listeners that get this adapter. Document holders record their inflated
 * defaults so that rebinding a recycled holder can undo the changes made for flagged items. List
 * updates are diffed by attachment id and then by equality.
 */
package app.attachments2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ui.AttachmentUI
import app.binding3.MessageActionsBaseBinding
import app.binding3.MessageCardBaseBinding
import app.attachment.ui.AttachmentCategory
import app.listeners.AttachmentListener
import app.rooms.messagethread.MessagesThreadViewModel
import app.handlers.DateFormatter
import com.branelor.rooms.message_thread.ui.models.MessageUI
import com.branelor.southeastky.R

class MessageAttachmentsAdapter(
    @JvmField val viewModel: MessagesThreadViewModel,
    @JvmField val message: MessageUI,
    val gravity: Int,
    @JvmField val listener: AttachmentListener?
) : ListAdapter<AttachmentUI, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * DATA maps to the document layout and VISUAL to the image layout, and every other category
     * falls back to the document layout. So only two view types ever reach onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.category) {
            AttachmentCategory.DATA ->
                R.layout.message_document_attachment_list_item
            AttachmentCategory.VISUAL ->
                R.layout.message_image_attachment_list_item
            else ->
                R.layout.message_document_attachment_list_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DocumentAttachmentViewHolder -> {
                with(holder.binding) {
                    setAttachment(item)
                    timeAgoView.visibility = View.GONE

                    // The delete listener is set on every bind, so a recycled holder always points
                    // at its current item rather than the previous one.
                    deleteButton.setOnClickListener(
                        AttachmentActionClickListener(
                            this@MessageAttachmentsAdapter,
                            item,
                            0
                        )
                    )
                    // When gravity is 2, the content area gets no click listener, and the card
                    // colour, flag icon and hidden delete button below apply instead.
                    if (gravity != 2) {
                        contentLayout.setOnClickListener(
                            ReplyOptionsClickListener(
                                this@MessageAttachmentsAdapter,
                                holder
                            )
                        )
                        // For a flagged item the flag is shown and the body is pushed 45 px from
                        // its start constraint, since LayoutParams margins are in pixels.
                        if (item.flagged) {
                            flagView.visibility = View.VISIBLE

                            with(bodyView) {
                                (layoutParams as ConstraintLayout.LayoutParams).apply {
                                    marginStart = 45
                                }
                            }
                        } else {
                            // Holders are recycled, so an unflagged item must put back the
                            // visibility and margin captured at inflation; otherwise a row bound
                            // earlier to a flagged item would keep its flag and its 45 px offset.
                            flagView.visibility = holder.defaultFlagVisibility
                            (bodyView.layoutParams as ConstraintLayout.LayoutParams).marginStart =
                                holder.defaultBodyMarginStart
                        }
                    } else {
                        // This colour is never reset, but gravity cannot change for this adapter,
                        // so every document row it binds takes the same colour.
                        cardView.setCardBackgroundColor(Color.parseColor("#F5F2FB"))
                        if (item.flagged) {
                            // In this layout the flag is shown through iconView, and the title
                            // gets a 45 px end margin so it keeps clear of the icon.
                            iconView.visibility = View.VISIBLE

                            with(titleView) {
                                (layoutParams as ConstraintLayout.LayoutParams).apply {
                                    setMarginEnd(45)
                                }
                            }

                            with(iconView) {
                                (layoutParams as ConstraintLayout.LayoutParams).apply {
                                    setMarginEnd(8)
                                    topMargin = 50
                                }
                            }
                        } else {
                            // This restores the inflated defaults for the same recycling reason as
                            // the other gravity branch, and it resets both iconView margins that
                            // the flagged case changed.
                            iconView.visibility = holder.defaultIconVisibility
                            (titleView.layoutParams as ConstraintLayout.LayoutParams).marginEnd =
                                holder.defaultTitleMarginEnd
                            (iconView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                marginEnd = holder.defaultIconMarginEnd
                                topMargin = holder.defaultIconTopMargin
                            }
                        }
                        deleteButton.visibility = View.GONE
                    }
                }
            }
            is ImageAttachmentViewHolder -> {
                with(holder.binding) {
                    // When gravity is 2, the avatar and the flag lose their top constraints and
                    // are pinned to the parent's end. The ConstraintSet copies the current
                    // constraints of rootLayout, edits only these four, and writes the result back
                    // with applyTo.
                    if (gravity == 2) {
                        with(ConstraintSet()) {
                            rootLayout.let { root ->
                                clone(root)
                                clear(
                                    avatarIcon.id,
                                    ConstraintSet.TOP
                                )
                                connect(
                                    avatarIcon.id,
                                    ConstraintSet.END,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.END
                                )
                                clear(
                                    flagView.id,
                                    ConstraintSet.TOP
                                )
                                connect(
                                    flagView.id,
                                    ConstraintSet.END,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.END
                                )

                                applyTo(root)
                            }
                        }
                    }
                    // The relative time is always hidden in attachment rows of both kinds.
                    timeAgo.visibility = View.GONE

                    avatarIcon.layout(0, 0, 0, ITEM_HEIGHT)

                    setViewModel(item)

                    avatarIcon.setOnClickListener(
                        ActionClickListener(
                            this@MessageAttachmentsAdapter,
                            holder,
                            0
                        )
                    )

                    // The options button gets the item itself, while the avatar listener above
                    // gets the holder, so it reads the position at the time of the click.
                    optionsButton.setOnClickListener(AttachmentDownloadClickListener(this@MessageAttachmentsAdapter, item))
                }
            }
        }
    }

    /**
     * viewHolderType is the layout id from getItemViewType. Each inflate passes false for
     * attachToRoot, because RecyclerView adds item views to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewHolderType: Int): RecyclerView.ViewHolder {
        return when (viewHolderType) {
            R.layout.message_document_attachment_list_item -> {
                DocumentAttachmentViewHolder(
                    DataBindingUtil.inflate<MessageCardBaseBinding>(
                        LayoutInflater.from(
                            parent.context
                        ),
                        R.layout.message_document_attachment_list_item,
                        parent,
                        false
                    )
                )
            }
            R.layout.message_image_attachment_list_item -> {
                ImageAttachmentViewHolder(
                    DataBindingUtil.inflate<MessageActionsBaseBinding>(
                        LayoutInflater.from(
                            parent.context
                        ),
                        R.layout.message_image_attachment_list_item,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // getItemViewType never returns any other id, so this fallback is not reached by
                // this adapter's own view types.
                ImageAttachmentViewHolder(
                    DataBindingUtil.inflate<MessageActionsBaseBinding>(
                        LayoutInflater.from(
                            parent.context
                        ),
                        R.layout.message_image_attachment_list_item,
                        parent,
                        false
                    )
                )
            }
        }
    }

    inner class ImageAttachmentViewHolder(@JvmField val binding: MessageActionsBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The defaults are read in the constructor, so they come from the freshly inflated layout
     * before any bind changes them. The flagged and unflagged branches depend on these values for
     * the reset.
     */
    inner class DocumentAttachmentViewHolder(@JvmField val binding: MessageCardBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val defaultFlagVisibility = binding.flagView.visibility
        val defaultBodyMarginStart = (binding.bodyView.layoutParams as ConstraintLayout.LayoutParams).marginStart
        val defaultIconVisibility = binding.iconView.visibility
        val defaultTitleMarginEnd = (binding.titleView.layoutParams as ConstraintLayout.LayoutParams).marginEnd
        val defaultIconMarginEnd = (binding.iconView.layoutParams as ConstraintLayout.LayoutParams).marginEnd
        val defaultIconTopMargin = (binding.iconView.layoutParams as ConstraintLayout.LayoutParams).topMargin
    }

    companion object {
        @JvmField
        val ITEM_HEIGHT = DateFormatter.dpToPx(122)
        /**
         * submitList runs this callback to match old and new attachments and to decide which rows
         * need to be rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttachmentUI>() {
            // This is only called when areItemsTheSame returned true. It compares with equals, so
            // any changed field that equals takes into account, such as flagged, causes a rebind.
            override fun areContentsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI): Boolean {
                return oldItem == newItem
            }

            // Two entries with the same id count as the same row, even if their other fields
            // differ.
            override fun areItemsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI): Boolean =
                oldItem.id == newItem.id
        }
    }
}
