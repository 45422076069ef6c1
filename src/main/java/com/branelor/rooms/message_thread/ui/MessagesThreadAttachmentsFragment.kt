/*
 * Lists the attachments of one message thread as a paged list. The thread id comes from the
 * navigation arguments and is written into the view model's data source factory, which is then
 * invalidated. The adapter reports clicks back to this fragment. A click opens a create-document
 * picker through an activity result launcher and keeps the attachment's url in selectedThreadId. A
 * preview opens the attachment navigation graph with that one attachment.
 */
package com.branelor.rooms.message_thread.ui

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.attachment.ui.AttachmentUI
import app.attachments.AttachmentsAdapter
import app.attachments2.MediaDownloader
import app.binding3.AppBarBaseBinding
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.utils.KeyboardUtils
import messagethread.ThreadAttachmentResultCallback
import app.rooms.messagethread.ThreadAttachmentsArgs
import app.rooms.messagethread.ThreadAttachmentsPagedList
import com.branelor.rooms.message_thread.ui.models.MessageUI
import listeners.AttachmentListener
import com.branelor.southeastky.R

class MessagesThreadAttachmentsFragment :
    BaseFragment2<AppBarBaseBinding>(), AttachmentListener {
    companion object {
        const val defaultPosition = 0
    }

    private val navArgs by navArgs<ThreadAttachmentsArgs>()
    /**
     * Takes this fragment as its listener, so item actions reach the overrides below.
     */
    val attachmentsAdapter = AttachmentsAdapter(this)
    private val attachmentsViewModel by viewModels<ThreadAttachmentsPagedList> { viewModelFactory() }
    private val attachmentSelector = MediaDownloader()
    internal var selectedThreadId = ""

    /**
     * Registered while the fragment is being constructed, because the Activity Result API needs
     * registration before the fragment is started. Results are handled by
     * ThreadAttachmentResultCallback, which is given this fragment.
     */
    private val attachmentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ThreadAttachmentResultCallback(this))

    override fun onAttachmentSelected(attachment: AttachmentUI?) {
    }

    override fun onAttachmentClick(attachment: AttachmentUI) {
        // Saved before the picker opens, so the url is already set when the result comes back.
        selectedThreadId = attachment.url
        // Suggests the attachment's file name and mime type for the new document.
        KeyboardUtils.launchCreateDocument(
            attachmentLauncher,
            attachment.fileName,
            attachment.mimeType
        )
    }

    override fun onAttachmentDeleted(attachment: AttachmentUI?) {
    }

    override fun onMessageAttachmentClick(message: MessageUI, attachment: AttachmentUI?) {
    }

    override fun onAttachmentPreview(attachment: AttachmentUI?) {
        val navController = NavHostFragment.findNavController(this)
        // A null attachment gives an empty list, so navigation still happens with an empty array.
        val attachments = listOfNotNull(attachment)

        val bundle = Bundle()
        bundle.putParcelableArray("attachments", attachments.toTypedArray())
        // Always 0, because the array holds at most the one tapped attachment.
        bundle.putInt("position", 0)
        navController.navigate(R.id.attachment_graph, bundle)

    }

    override fun loadAttachments() {
        // Always uses the thread id from the navigation arguments.
        loadAttachments(navArgs.threadId)
    }

    private fun loadAttachments(threadId: String) {
        with(attachmentsViewModel.datasourceFactory) {
            // Switch to the new thread only when it differs, but always reload the source
            if (this.threadId != threadId) {
                this.threadId = threadId
            }
            // Runs even when the id is unchanged, so calling this again reloads the same thread.
            invalidateSource()
        }
    }

    override fun initViews() {
        binding.recyclerView.adapter = attachmentsAdapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                binding.recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
        // Each new paged list replaces the adapter's list while the view exists.
        attachmentsViewModel.pagedList.observe(viewLifecycleOwner) { pagedList ->
            attachmentsAdapter.submitList(pagedList)
        }

        // The toolbar's navigation button closes the whole hosting activity instead of popping
        // this fragment.
        binding.toolbar.setNavigationOnClickListener { v ->
            activity?.finish()
        }
    }

    override fun getBaseViewModel(): BaseViewModel = attachmentsViewModel
    override fun getLayoutId(): Int = R.layout.messages_thread_attachments_fragment
}
