/*
 * Intercepts downloads started in the pages web view. For a listed document MIME type, it loads
 * the Google Docs embedded viewer into the fragment's web view instead of downloading. The viewer
 * is given the content string captured at construction, not the URL passed to onDownloadStart.
 */
package pages;

import android.webkit.DownloadListener;

import com.branelor.media.pages.ui.PagesFragment;

import app.handlers.BaseFragment;

import app.webpage.AbstractWebPageBinding;

public final class PagesDownloadListener implements DownloadListener {
    public final PagesFragment fragment;
    public final String content;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        BaseFragment fragment = this.fragment;
        String content = this.content;
        // A null MIME type does nothing.
        if (mimetype != null) {
            switch (mimetype) {
                case "application/pdf":
                    break;
                case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                    break;
                case "application/vnd.ms-powerpoint":
                    break;
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                    break;
                case "text/csv":
                    break;
                case "application/vnd.ms-excel":
                    break;
                case "application/msword":
                    break;
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    break;
                // Any type not listed, such as an image, returns without loading anything.
                default:
                    return;
            }
            // Supported documents are shown through the Google Docs viewer
            ((AbstractWebPageBinding) fragment.getBinding()).webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + content);
        }
    }

    public PagesDownloadListener(PagesFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }
}
