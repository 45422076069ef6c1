/*
 * Builds the message input box: an inflated layout with a text field, an add-attachment button and
 * two lists, one for images and one for documents. Callers push lists through setImages and
 * setDocuments. Each of these shows its list only when it is non-empty, scrolls it toward the end
 * and asks the AttachmentController to refresh. Adapter events come back through the
 * AttachmentListener overrides and are passed on to the registered Listener, and null attachments
 * are dropped.
 */
package com.branelor.rooms.message_thread.ui.sender_box

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ui.AttachmentUI
import app.attachments2.SpacingDecoration
import attachmentlist.AttachmentController
import attachmentlist.AttachmentListener
import attachmentlist.DocumentAdapter
import attachmentlist.ImageAdapter
import attachmentlist.SenderBoxCallback
import com.branelor.rooms.message_thread.ui.models.MessageUI
import com.branelor.southeastky.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SenderCenterBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), AttachmentListener {

    /**
     * Both adapters get this view as their AttachmentListener, so their events return through the
     * overrides below.
     */
    private val imagesAdapter = ImageAdapter(this)
    private val documentsAdapter = DocumentAdapter(this)
    private val imagesRecycler: RecyclerView
    private val documentsRecycler: RecyclerView
    private val attachmentController: AttachmentController

    interface Listener : app.listeners.AttachmentListener {
        fun onTextChanged(text: String)
        fun onAddAttachmentClick()
        fun onAttachmentPreview(attachment: AttachmentUI)
        fun onAttachmentOpened(attachment: AttachmentUI)
        fun onAttachmentRemoved(attachment: AttachmentUI)
        fun onImageAttachmentRemoved(attachment: AttachmentUI)
    }

    /**
     * Stays null until it is assigned; every forward uses a safe call, so events that arrive
     * earlier are silently lost.
     */
    internal var listener: Listener? = null

    init {
        // Passing this as the root attaches the layout to this ConstraintLayout, so the lookups
        // below find its children.
        val v = inflate(context, R.layout.sender_box_component, this)
        val inputLayout: TextInputLayout = v.findViewById(R.id.textInputLayout)
        imagesRecycler = v.findViewById(R.id.rvImagesAttachments)
        documentsRecycler = v.findViewById(R.id.rvDocumentsAttachments)
        val text: TextInputEditText = v.findViewById(R.id.messageEditText)
        val button: ImageButton = v.findViewById(R.id.btnaddAttachment)
        imagesRecycler.addItemDecoration(SpacingDecoration())
        imagesRecycler.adapter = imagesAdapter
        documentsRecycler.adapter = documentsAdapter
        button.setOnClickListener { listener?.onAddAttachmentClick() }
        // Built last, once both recyclers and the input layout are found, because it needs all
        // three plus a callback that wraps this view.
        attachmentController = AttachmentController(inputLayout, documentsRecycler, imagesRecycler, SenderBoxCallback(this))
    }

    fun setImages(images: List<AttachmentUI>) {
        imagesAdapter.submitList(images)
        imagesRecycler.isVisible = images.isNotEmpty()
        // Position itemCount is one past the last index, which scrolls toward the newest item; an
        // empty list is hidden anyway.
        imagesRecycler.smoothScrollToPosition(imagesAdapter.itemCount)
        attachmentController.refresh()
    }

    fun setDocuments(documents: List<AttachmentUI>) {
        documentsAdapter.submitList(documents)
        documentsRecycler.isVisible = documents.isNotEmpty()
        documentsRecycler.smoothScrollToPosition(documentsAdapter.itemCount)
        attachmentController.refresh()
    }

    fun setListener(l: Listener) {
        listener = l
    }

    /**
     * Message-level clicks and downloads are ignored inside the input box.
     */
    override fun onMessageAttachmentClicked(message: MessageUI, attachmentUi: AttachmentUI?) {}

    override fun onAttachmentRemoved(attachment: AttachmentUI?) {
        attachment?.let { listener?.onAttachmentRemoved(it) }
    }

    override fun onAttachmentPreview(attachment: AttachmentUI?) {
        attachment?.let { listener?.onAttachmentPreview(it) }
    }

    override fun onAttachmentDownload(attachment: AttachmentUI) {}

    override fun onAttachmentRetry(attachment: AttachmentUI?) {
        attachment?.let { listener?.onImageAttachmentRemoved(it) }
    }
}
