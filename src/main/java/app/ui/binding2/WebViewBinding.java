/*
 * Abstract data-binding base for a web-view screen. It holds a floating button, a progress bar, a
 * toolbar and the WebView, plus a WebViewClient and a view model that subclasses set through the
 * abstract setters.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.attachments3.AttachmentListViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class WebViewBinding extends ViewDataBinding {
    public final FloatingActionButton floatingButton;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final WebView webView;
    /**
     * Public and mutable, unlike the view fields, so they can be replaced after construction.
     */
    public WebViewClient webViewClient;
    public AttachmentListViewModel webViewModel;

    public abstract void setWebViewClient(WebViewClient webViewClient);

    public abstract void setWebViewModel(AttachmentListViewModel attachmentsViewModel);

    public WebViewBinding(Object obj, View view, int i, FloatingActionButton floatingActionButton, ProgressBar progressBar, MaterialToolbar materialToolbar, WebView webView) {
        // Passes the binding component, root view and observed-field count straight to
        // ViewDataBinding.
        super(obj, view, i);
        this.floatingButton = floatingActionButton;
        this.progressBar = progressBar;
        this.toolbar = materialToolbar;
        this.webView = webView;
    }
}
