/*
 * Abstract base for the web page screen binding. It keeps the tab layout, toolbar, status view and
 * web view that the subclass updates, and declares the view model setter. The app bar layout is
 * passed to the constructor but not stored here.
 */
package app.webpage;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.FontTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import pages.WebPageViewModel;

public abstract class AbstractWebPageBinding extends ViewDataBinding {

    public WebPageViewModel viewModel;

    public final FontTabLayout tabLayout;

    public final MaterialToolbar toolbar;

    public final TextView statusView;

    public final WebView webView;


    public AbstractWebPageBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppBarLayout appBarLayout,
            FontTabLayout tabLayout,
            MaterialToolbar toolbar,
            TextView statusView,
            WebView webView) {

        super(bindingComponent, root, localFieldCount);


        this.tabLayout = tabLayout;

        this.toolbar = toolbar;

        this.statusView = statusView;

        this.webView = webView;

    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, as WebPageBinding does
     * with bit 16.
     */
    public abstract void setViewModel(
            WebPageViewModel viewModel);
}
