/*
 * Decides where links clicked in a WebView open. Phone links go to the dialer, and PDFs and links
 * containing ".co/" go to an outside viewer. Google Maps and Photos links go to a chooser before
 * the activity closes, other web links stay in the WebView, and remaining schemes are parsed as
 * intent URIs. When a Google Drive page finishes loading, injected script removes its toolbar
 * element.
 */
package app.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException
import androidx.lifecycle.j_2
import com.branelor.southeastky.R

class InAppWebViewClient(val activity: Activity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (j_2.C(url?.startsWith("https://drive.google.com")) && view != null) {
            view.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Order matters: a web link ending in .pdf, matched without regard to case, leaves through
        // the PDF branch before the web branch is checked.
        when {

            url.startsWith("tel:") -> {
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            }

            url.endsWith(".pdf", true) || url.contains(".co/") -> {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

            url.startsWith("https://") || url.startsWith("http://") -> {
                when {
                    url.startsWith("https://www.google.com/maps/") -> {
                        val iVMaps = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(
                            Intent.createChooser(
                                iVMaps, activity.resources.getString(R.string.intent_chooser_message)
                            )
                        )
                        activity.finish()
                    }
                    url.startsWith("https://photos.google.com/") -> {
                        val iVGallery = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(
                            Intent.createChooser(
                                iVGallery, activity.resources.getString(R.string.intent_chooser_message)
                            )
                        )
                        activity.finish()
                    }
                    else -> {
                        // False lets the WebView load the page itself.
                        return false
                    }
                }
            }

            else -> {
                // A malformed URI returns false, so the WebView attempts it unchanged.
                val intent: Intent? = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    null
                }
                if (intent == null) {
                    return false
                }
                intent.apply { action = Intent.ACTION_VIEW }
                // A chooser opens and the activity finishes only if some activity can handle the
                // intent; otherwise the fallback URL extra, keyed by a string resource, is loaded
                // in place when it is non-empty.
                if (activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    activity.startActivity(
                        Intent.createChooser(intent, activity.getString(R.string.open_with))
                    )
                    activity.finish()
                } else {
                    val fallbackUrl =
                        intent.getStringExtra(activity.getString(R.string.fallback_url))
                    if (fallbackUrl.isNullOrEmpty().not()) {
                        view.loadUrl(fallbackUrl ?: "")
                    }
                }
            }
        }
        // Every other path reports the link as handled, even when nothing was opened.
        return true
    }
}
