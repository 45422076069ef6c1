/*
 * Base binding for a page with a toolbar and a WebView; the constructor also takes an app bar
 * layout and keeps the toolbar and web view as final fields.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebPageBaseBinding extends ViewDataBinding {
    public final WebView webView;

  public final MaterialToolbar toolbar;

  public WebPageBaseBinding(
		  Object _bindingComponent, View _root, int _localFieldCount,
		  AppBarLayout appBarLayout, MaterialToolbar toolbar, WebView webView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.toolbar = toolbar;
      this.webView = webView;
  }
}
