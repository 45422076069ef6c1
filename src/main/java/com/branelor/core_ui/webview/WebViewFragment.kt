/*
 * Shows either a web page or an inline HTML snippet in a WebView. initViews configures the WebView
 * and loads the url argument directly when it starts with http. Any other value is wrapped as HTML
 * with viewport and style rules. createArguments builds the Bundle whose keys initViews reads
 * back.
 */
package com.branelor.core_ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.branelor.southeastky.R
import app.handlers.BaseFragment
import app.handlers.DateFormatter
import app.binding2.WebPageBaseBinding
import app.webview.InAppWebViewClient
import app.webview.WebViewDownloadListener

class WebViewFragment : BaseFragment<WebPageBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.webview_fragment

    companion object {
        fun createArguments(url: String, title: String): Bundle =
            bundleOf("url" to url, "title" to title)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        // A missing argument becomes empty, which takes the HTML branch and shows only the style
        // wrapper.
        val url = arguments?.getString("url").orEmpty()

        getBinding().webView.settings.javaScriptEnabled = true
        getBinding().webView.settings.builtInZoomControls = true
        getBinding().webView.settings.displayZoomControls = false
        // Lets an https page load some insecure content, following WebView's compatibility policy.
        getBinding().webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        getBinding().webView.settings.loadWithOverviewMode = true
        // Together with loadWithOverviewMode, wide pages start zoomed out to fit the screen width.
        getBinding().webView.settings.useWideViewPort = true
        getBinding().webView.settings.domStorageEnabled = true
        getBinding().webView.webViewClient = InAppWebViewClient(requireActivity())

        if (url.startsWith("http")) {
            getBinding().webView.loadUrl(url)
        } else {
            // Drops the alpha byte of the color, leaving "#rrggbb"
            val bgColor = "#" + ("#" + Integer.toHexString(
                DateFormatter.getColorFromAttr(
                    requireContext(),
                    R.attr.colorPrimary
                )
            )).substring(3)
            val data = buildString {
                append("<meta name=\"viewport\" content=\"initial-scale=1.0\" />")
                append(
                    buildString {
                        append("<style> a { color: ")
                        append(bgColor)
                        append(
                            " !important; overflow-wrap: break-word;} iframe { display: inline; height: auto; width: 100%; } body { display: block; margin: 0px;} img { max-width:100%; height:auto !important; width:auto !important;} </style>"
                        )

                    }
                )
                append(url)
            }
            // Base64 keeps the # and % characters in the markup from being read as URL syntax.
            // Kotlin's toByteArray encodes UTF-8, matching the declared charset.
            val encodedHtml = Base64.encodeToString(data.toByteArray(), Base64.NO_PADDING)
            getBinding().webView.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
        }

        // Without a title, the url argument, or the raw HTML, becomes the toolbar title.
        getBinding().toolbar.title = arguments?.getString("title") ?: url
        getBinding().toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        getBinding().webView.setDownloadListener(WebViewDownloadListener(this))
    }
}
