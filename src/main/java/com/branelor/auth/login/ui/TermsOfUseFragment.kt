/*
 * Shows the terms of use as HTML in a WebView and leaves the screen when the view model signals
 * it. HTML arrives through the message LiveData and is loaded directly. The navigation and event
 * LiveData both pop the back stack. The close button and the system back button both call
 * declineTermsOfUse. Scroll changes on the WebView go to a TermsScrollChangeListener built with
 * this fragment.
 */
package com.branelor.auth.login.ui

import android.annotation.SuppressLint
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.auth.TermsOfUseViewModel
import app.auth.TermsScrollChangeListener
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import com.branelor.southeastky.R
import app.databinding.TermsBinding

class TermsOfUseFragment : BaseFragment2<TermsBinding>() {

    private val owner = lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Same scoping as the login screen: store and extras from this fragment, or
     * CreationExtras.Empty without a default factory.
     */
    private val viewModelLazy = createViewModelLazy(
        TermsOfUseViewModel::class,
        storeProducer = { owner.value.viewModelStore },
        extrasProducer = {
            owner.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras }
                ?: CreationExtras.Empty
        },
        factoryProducer = { viewModelFactory() })

    val viewModel by viewModelLazy

    @SuppressLint("ClickableViewAccessibility")
    override fun setupView() {
        binding.root.announceForAccessibility(getString(R.string.title_terms_of_use_fragment))
        with(binding) {
            termsWebView.setInitialScale(1)
            termsWebView.settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                userAgentString = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.105 Mobile Safari/537.36"
            }
            // Each message is loaded as UTF-8 HTML with a null base URL, replacing whatever page
            // was shown before.
            this@TermsOfUseFragment.viewModel.message.observe(viewLifecycleOwner) { message ->
                termsWebView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null)
            }
            // Any emission pops the back stack, whatever its value.
            this@TermsOfUseFragment.viewModel.navigation.observe(viewLifecycleOwner) {
                findNavController().popBackStack()
            }
            // The back stack is popped only when the content returns true; null or false leaves
            // the screen open.
            this@TermsOfUseFragment.viewModel.event.observe(viewLifecycleOwner) { event ->
                if (event.getContentIfNotHandled() == true) findNavController().popBackStack()
            }
            termsWebView.setOnScrollChangeListener(TermsScrollChangeListener(this@TermsOfUseFragment))
            closeButton.setOnClickListener {
                this@TermsOfUseFragment.viewModel.declineTermsOfUse()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override val layoutId: Int
        get() = R.layout.terms_of_use_fragment

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * Enabled from the start, so back always declines the terms instead of simply popping the
     * screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.declineTermsOfUse()
        }
    }


    companion object {
        const val INITIAL_INDEX = 0
    }
}
