/*
 * Stateless WebView value callback whose onReceiveValue does nothing with its argument; a single
 * INSTANCE is created at class load for reuse.
 */
package app.auth;

import android.webkit.ValueCallback;

import com.branelor.auth.login.ui.LoginFragment;

public final class NoOpValueCallback implements ValueCallback {
    public static final NoOpValueCallback INSTANCE = new NoOpValueCallback();

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // The received value is ignored
        int i = LoginFragment.INITIAL_INDEX;
    }
}
