/*
 * Holds the accept button, close button and terms web view of the terms-of-use layout, together
 * with its TermsOfUseViewModel. The subclass implements setViewModel, and getViewModel returns
 * whatever that call stored, or null before any call.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.auth.TermsOfUseViewModel;

public abstract class TermsBinding extends ViewDataBinding {
  public final MaterialButton acceptButton;

  public final MaterialButton closeButton;

  public final WebView termsWebView;

  public TermsOfUseViewModel mViewModel;

  /**
   * The title view is accepted here but not kept as a field.
   */
  public TermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acceptButton, MaterialButton closeButton, MaterialTextView title,
      WebView wvTermsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.closeButton = closeButton;
    this.termsWebView = wvTermsOfUse;
  }

  public abstract void setViewModel(TermsOfUseViewModel viewModel);

  public TermsOfUseViewModel getViewModel() {
    return mViewModel;
  }
}
