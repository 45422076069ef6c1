/*
 * Shows one document, taken from navigation arguments, in a web view. The progress bar hides once
 * loading finishes or a request fails, and the web view is torn down with the fragment's view.
 * setUpToolbar routes navigation and menu clicks back to this fragment. setUpWebView binds a
 * WebViewClient and the file into the layout, and decides whether the extra actions menu is shown.
 */
package com.branelor.materials.documents.ui

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.handlers.BaseFragment2
import com.branelor.southeastky.R
import app.databinding6.WebViewBinding
import app.documents.ui.ActionClickListener
import app.documents.ui.DocumentPreviewFragmentArgs
import app.documents.ui.DocumentsBottomSheetDialog2
import java.util.Locale
import app.listeners.ToolbarClickHandler

class DocumentPreviewFragment : BaseFragment2<WebViewBinding>() {
    override val layoutId: Int
        get() = R.layout.document_preview_fragment
    /**
     * Built through the base class's viewModelFactory and scoped to this fragment, which hands it
     * to the base class below.
     */
    private val viewModel: DocumentsBottomSheetDialog2 by viewModels { viewModelFactory }
    override fun getViewModel(): app.handlers.BaseViewModel = viewModel
    val args: DocumentPreviewFragmentArgs by navArgs()

    /**
     * Clears the history and destroys the WebView so no page stays loaded once the view is gone;
     * the base teardown runs afterwards.
     */
    override fun onDestroyView() {
        binding.webView.apply {
            clearHistory()
            destroy()
        }
        super.onDestroyView()
    }

    override fun setUpToolbar() = with(binding) {
        toolbar.setNavigationOnClickListener(ActionClickListener(this@DocumentPreviewFragment, 0))
        toolbar.setOnMenuItemClickListener(ToolbarClickHandler(this@DocumentPreviewFragment))
    }

    override fun setUpWebView() = with(binding) {
        webClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }

            // Errors on any failed resource request also hide the progress bar, so a broken page
            // does not leave it spinning.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                binding.progressBar.visibility = View.GONE
            }
        }
        // Because of lowercasing and endsWith, "HTM", "shtm" and "LINK" hide the menu, while
        // "html" and "pdf" keep it visible.
        file = args.file
        // The extra actions menu is hidden for HTML pages and links
        toolbar.menu.findItem(R.id.menu_more).isVisible =
            !(
                args.file.fileExtension.lowercase(Locale.getDefault()).endsWith("htm") ||
                    args.file.fileExtension.lowercase(Locale.getDefault()) == "link"
                )
    }
}
