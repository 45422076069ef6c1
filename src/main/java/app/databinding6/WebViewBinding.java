/*
 * Abstract data binding for a screen with a toolbar, progress bar and WebView, holding a
 * DocumentsFileUI to display and the WebViewClient to use. The concrete subclass implements the
 * two setters and decides how to load the file into the WebView.
 */
package app.databinding6;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebViewBinding extends ViewDataBinding {

    /**
     * Client that the binding pass installs on the WebView; it must be set before a file is shown.
     */
    public WebViewClient webClient;
    /**
     * File whose name becomes the toolbar title and whose URL and extension decide what the
     * WebView loads.
     */
    public DocumentsFileUI file;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, MaterialToolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setFile(DocumentsFileUI file);

    public abstract void setWebClient(WebViewClient webClient);
}
