/*
 * Watches the terms-of-use scroll container and sets the view model's reachedEnd flag once the
 * visible bottom edge reaches the WebView's zoomed content height.
 */
package app.auth;

import android.view.View;

import app.databinding.TermsBinding;

import com.branelor.auth.login.ui.TermsOfUseFragment;

public final class TermsScrollChangeListener implements View.OnScrollChangeListener {
    public final TermsOfUseFragment fragment;

    public TermsScrollChangeListener(TermsOfUseFragment termsOfUseFragment) {
        this.fragment = termsOfUseFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TermsOfUseFragment fragment = this.fragment;
        float contentHeight = ((TermsBinding) fragment.getBinding()).termsWebView.getContentHeight();
        // Content height is multiplied by the WebView scale and floored; for example 1000 at scale
        // 1.5 gives 1500, so a 600-high view must scroll to 900.
        int scaledHeight = (int) (float) Math.floor(((TermsBinding) fragment.getBinding()).termsWebView.getScale() * contentHeight);
        // Flag the terms once the bottom of the content has been reached
        if (view.getHeight() + scrollY >= scaledHeight) {
            // The flag is only ever set to TRUE here; scrolling back up does not clear it.
            fragment.getViewModel().reachedEnd.setValue(Boolean.TRUE);
        }
    }
}
