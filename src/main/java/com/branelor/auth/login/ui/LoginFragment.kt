/*
 * Shows the sign-in screen and runs social login inside an embedded WebView that stays hidden
 * until the view model opens it. setupView pre-fills the username and wires the view model's
 * LiveData to focus, toasts, navigation, the WebView's visibility and back handling. Each title
 * value is stored in LoginWebViewClient as socialLoginUrl and loaded into the WebView. The client
 * then watches finished pages for a token, HTTP errors for a mobile_error value, and one sign-in
 * address that it sends back to socialLoginUrl. The client must be installed before the title
 * observer loads anything.
 */
package com.branelor.auth.login.ui

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.auth.LoginCheckedChangeListener
import app.auth.LoginViewModel
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.preferences.readStringOrEmpty
import app.web.extract
import com.branelor.southeastky.R
import app.databinding.SignInBinding

class LoginFragment : BaseFragment2<SignInBinding>() {

    private val owner = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The store and extras come from this fragment, so the view model is scoped to it; extras fall
     * back to CreationExtras.Empty when the owner has no default factory.
     */
    private val viewModelLazy = createViewModelLazy(
        LoginViewModel::class,
        storeProducer = { owner.value.viewModelStore },
        extrasProducer = {
            owner.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras }
                ?: CreationExtras.Empty
        },
        factoryProducer = { viewModelFactory() })

    val viewModel by viewModelLazy

    /**
     * Created lazily once, so the client installed on the WebView is the same instance whose
     * socialLoginUrl the title observer updates.
     */
    val webViewClientLazy = lazy { LoginWebViewClient(viewModel) }

    override fun setupView() {
        binding.root.announceForAccessibility(getString(R.string.title_login_fragment))
        binding.root.post {
            binding.root.requestFocus()
        }
        // The field is filled with the value stored under the remembered_email key.
        binding.usernameField.setText(
            viewModel.authRepository.encryptedPreferences.readStringOrEmpty(
                "remembered_email"
            )
        )
        binding.rememberMeCheckBox.setOnCheckedChangeListener(LoginCheckedChangeListener(this))

        viewModel.setSocialAuthHost(getString(R.string.social_auth_host))
        viewModel.setSocialAuthScheme(getString(R.string.social_auth_scheme))
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.root.clearFocus()
            }
        }
        // Completion is ignored unless a non-blank access token exists. Pending terms lead to the
        // terms screen. Otherwise the main activity opens and this activity finishes, so back does
        // not return to login.
        viewModel.loginCompleted.observe(viewLifecycleOwner) {
            if (viewModel.authRepository.accessToken().isNullOrBlank()) return@observe
            if (viewModel.authRepository.isTermsOfUsePending()) {
                findNavController().navigate(R.id.action_loginFragment_to_termsOfUseFragment)
            } else {
                navigateMainActivity()
                requireActivity().finish()
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            viewModel.hideKeyboard()
            showToast(it)
        }
        viewModel.successMessage.observe(viewLifecycleOwner) {
            viewModel.hideKeyboard()
        }
        with(binding.webView) {
            settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                loadWithOverviewMode = true
                useWideViewPort = true
                setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.105 Mobile Safari/537.36")
            }
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(binding.webView, true)
            }
            // Assigned before the title observer below, because LiveData may deliver a current
            // value at once and trigger loadUrl.
            webViewClient = webViewClientLazy.value

            // Null titles are skipped. A non-null value becomes the action bar title and the
            // client's socialLoginUrl, and is loaded into the WebView.
            viewModel.title.observe(viewLifecycleOwner) { value ->
                value?.let {
                    (activity as? AppCompatActivity)?.supportActionBar?.title = it
                    webViewClientLazy.value.socialLoginUrl = it
                    loadUrl(it)
                }
            }
        }
        // Back is intercepted only while the WebView is shown.
        viewModel.dialogVisible.observe(viewLifecycleOwner) { visible ->
            backPressedCallback.isEnabled = visible
            binding.webView.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override val layoutId: Int
        get() = R.layout.login_fragment

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * Starts disabled. When enabled, back walks the WebView's history, and only with no history
     * left dismisses the dialog and clears the view.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                viewModel.dismissDialog()
                binding.webView.clearView()
            }
        }
    }

    class LoginWebViewClient(private val viewModel: LoginViewModel) : WebViewClient() {
        /**
         * Set by the title observer; reading it before the first title arrives throws
         * UninitializedPropertyAccessException.
         */
        lateinit var socialLoginUrl: String
        /**
         * True at start and again after the sign-in address is intercepted, so history is cleared
         * once per social-login attempt.
         */
        private var shouldClearHistory = true
        override fun onPageFinished(view: WebView?, url: String?) {
            // The token is read from the finished URL under this key. "Bearer abc" is saved as
            // "abc"; replace removes every occurrence, not only a leading one.
            val token = url.extract("auth._token.branelor")
            if (!token.isNullOrBlank()) {
                // the token is saved without its prefix
                viewModel.saveToken(token.replace("Bearer ", ""))
                viewModel.initAppInfo()
                viewModel.dismissDialog()
            }
            // Clearing history on the first provider page stops the back callback from stepping
            // back into earlier pages; the flag then blocks repeat clears.
            if ((url?.contains("google") == true || url?.contains("microsoft") == true) && shouldClearHistory) {
                super.onPageFinished(view, url)
                view?.clearHistory()
                shouldClearHistory = false
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // Subresource errors are ignored. A null request still continues, since null == false
            // is false.
            if (request?.isForMainFrame == false) return
            // Set to Unit only when a mobile_error value was handled, which suppresses the generic
            // message below.
            var hasError: Unit? = null
            if (view != null) {
                // The value comes from the WebView's current URL, not from the failed request.
                with(view.url?.extract("mobile_error")) {
                    if (!this.isNullOrBlank()) {
                        viewModel.showError(this)
                        viewModel.clearCookies(view)
                        viewModel.dismissDialog()
                        hasError = Unit
                    }
                }
            }
            // Any main-frame error without a mobile_error value shows the generic login_error
            // text.
            if (hasError == null) {
                viewModel.showError(viewModel.app.getString(R.string.login_error))
                viewModel.dismissDialog()
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request or URL returns false, letting the WebView load normally.
            val requestUrl = request?.url?.toString() ?: return false
            // An exact match is replaced by a fresh load of socialLoginUrl, and history clearing
            // is re-armed; returning true cancels the original load.
            return if (requestUrl == "https://id.portal.example/users/sign_in") {
                shouldClearHistory = true
                view?.loadUrl(socialLoginUrl)
                true
            } else if (requestUrl.startsWith("https://develop.portal.example/auth/portal_oidc/callback")) {
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
