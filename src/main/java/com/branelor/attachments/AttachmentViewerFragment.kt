/*
 * Shows one attachment from a list in a WebView, with a toolbar whose navigation button acts as
 * the system back press. navigateToViewer packs the list and a start position into a Bundle under
 * two keys, and setupViewModel reads them back to fill the fragment-scoped view model. The binding
 * gets a WebViewClient that hides the progress bar when a page finishes or fails, plus the view
 * model for data binding. The WebView's history is cleared on each stop and the WebView is
 * destroyed with the view.
 */
package com.branelor.attachments

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.attachment.ui.AttachmentUI
import com.branelor.southeastky.R
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import androidx.navigation.NavController
import app.ui.binding2.WebViewBinding
import app.attachments3.AttachmentListViewModel

class AttachmentViewerFragment : BaseFragment2<WebViewBinding>() {

    /**
     * Scoped to this fragment through viewModels({ this }), so the view model is dropped with the
     * fragment; its factory comes from provideViewModelFactory.
     */
    val viewModel: AttachmentListViewModel by viewModels({ this }) { provideViewModelFactory() }

    override fun getLayoutId(): Int = R.layout.attachment_viewer_fragment

    override fun onStop() {
        super.onStop()
        with(binding) {
            webView.clearHistory()
        }
    }

    /**
     * The WebView is destroyed before super, while the binding is still read here.
     */
    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun setupViewModel() {
        with(viewModel) {
            // A missing array becomes an empty list, so an absent argument and an empty argument
            // look the same.
            val attachments = (requireArguments()
                .getParcelableArray(ARGUMENT_ATTACHMENT_LIST) as Array<AttachmentUI>?
                ?: emptyArray()).toList()

            val position = requireArguments().getInt(ARGUMENT_ATTACHMENT_POSITION)

            (mutableSelectedAttachment as MutableLiveData<AttachmentUI>).setValue(attachments[position])
            attachmentList.value = attachments

            // For example, 3 attachments at position 0 give mutableShowError true and
            // mutableShowPlaceholder false; a single attachment leaves both unset.
            if (attachments.size > 1) {
                mutableShowError.value = position < attachments.size - 1
                mutableShowPlaceholder.value = position > 0
            }
        }

        binding.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                binding.progressBar.isVisible = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.isVisible = false
            }
        }

        binding.webViewModel = viewModel
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    companion object {
        const val ARGUMENT_ATTACHMENT_LIST = "attachments"
        const val ARGUMENT_ATTACHMENT_POSITION = "position"

        /**
         * Uses the same two keys that setupViewModel reads, so the two must stay in step.
         */
        fun navigateToViewer(
            controller: NavController,
            attachments: List<AttachmentUI>,
            position: Int
        ) {
            val bundle = Bundle()
            bundle.putParcelableArray(ARGUMENT_ATTACHMENT_LIST, attachments.toTypedArray())
            bundle.putInt(ARGUMENT_ATTACHMENT_POSITION, position)
            controller.navigate(R.id.attachment_graph, bundle, null, null)
        }
    }
}
