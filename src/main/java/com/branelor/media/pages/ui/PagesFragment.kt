/*
 * Hosts a WebView that shows HTML pages from WebPageViewModel. Picking a tab posts the matching
 * entry of pages to selectedPage, and each pageToLoad value is rendered into the WebView as HTML.
 * The WebView is paused in onPause and onStop and resumed in onResume, and back presses step
 * through its history first. File pickers opened by web pages use request code 100, and the
 * pending callback is kept in fileCallback until onActivityResult answers it.
 */
package com.branelor.media.pages.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData as l0_2
import com.branelor.southeastky.R
import com.google.android.material.tabs.TabLayout
import app.webview.InAppWebViewClient as AppWebViewClient
import handlers.BackPressHandler
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.listeners.CallbackHandler
import app.main.activity.SwitchObserver
import pages.WebPageViewModel
import app.webpage.AbstractWebPageBinding

class PagesFragment : BaseFragment2<AbstractWebPageBinding>(), BackPressHandler {
    companion object {
        const val defaultValue = 0
    }

    val viewModel: WebPageViewModel by viewModels { getViewModelFactory() }
    /**
     * Non-null only between onShowFileChooser launching a picker and onActivityResult passing the
     * result back.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    override fun onStop() {
        super.onStop()
        requireBinding().webView.onPause()
        // pauseTimers applies to every WebView in the process, so onResume must call resumeTimers
        // or they all stay paused.
        requireBinding().webView.pauseTimers()
    }

    override fun onPause() {
        super.onPause()
        requireBinding().webView.onPause()
        requireBinding().webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        requireBinding().webView.onResume()
        requireBinding().webView.resumeTimers()
    }

    override fun onBackPressed(): Boolean {
        // Returns false after stepping back in the WebView history, and true only when there is no
        // history left.
        return if (requireBinding().webView.canGoBack()) {
            requireBinding().webView.goBack()
            false
        } else {
            true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindViews() {
        with(requireBinding().webView) {
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.domStorageEnabled = true
            webViewClient = AppWebViewClient(requireActivity())
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // A request that is still pending gets null first, because WebView expects
                    // every file chooser callback to be answered.
                    fileCallback?.onReceiveValue(null)
                    fileCallback = filePathCallback

                    val params = fileChooserParams
                    if (params != null) {
                        val intent = params.createIntent()
                        // Request code 100 is how onActivityResult recognises this picker's
                        // result.
                        startActivityForResult(intent, 100)
                        return true
                    }
                    // Without params no picker intent can be built, so the callback is dropped and
                    // returning false tells WebView this code will not invoke it.
                    fileCallback = null
                    Toast.makeText(
                        activity?.applicationContext,
                        this@PagesFragment.resources.getString(R.string.file_chooser_error),
                        Toast.LENGTH_LONG
                    ).show()
                    return false
                }
            }
        }

        requireBinding().tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab) {
                    val position = tab.position
                    val pages = viewModel.pages.value
                    // With 3 pages, a tab at position 3 is ignored instead of throwing, and
                    // nothing is posted while pages is still null.
                    if (pages != null && position < pages.size) {
                        // selectedPage is cast to MutableLiveData so that it can be written, and
                        // postValue queues the value for delivery on the main thread.
                        @Suppress("UNCHECKED_CAST")
                        (viewModel.selectedPage as l0_2<Any?>).postValue(pages[position])
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }
        )

        with(viewModel) {
            switchState.observe(viewLifecycleOwner, SwitchObserver(this@PagesFragment, 7))
            callbacks.observe(viewLifecycleOwner, CallbackHandler(this@PagesFragment, 7))
            // A null base URL makes relative links and resources in the HTML resolve against
            // about:blank.
            pageToLoad.observe(viewLifecycleOwner) { content -> requireBinding().webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null) }
        }
    }

    override fun bindViewModel() {
        requireBinding().setViewModel(viewModel)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int {
        return R.layout.pages_fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            val cb = fileCallback
            if (cb != null) {
                // parseResult turns the result code and intent into a Uri array, or null on
                // cancel, and the callback receives either one.
                val results = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                cb.onReceiveValue(results)
                // Clearing the field makes a later stray result with code 100 do nothing.
                fileCallback = null
            }
        }
    }
}
