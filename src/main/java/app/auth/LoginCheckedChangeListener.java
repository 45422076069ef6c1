/*
 * Mirrors a compound button's checked state into the login fragment's view model, writing each new
 * state to its checkedState holder as the button changes.
 */
package app.auth;

import android.widget.CompoundButton;

import com.branelor.auth.login.ui.LoginFragment;

public final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginFragment fragment;

    public LoginCheckedChangeListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.getViewModel().checkedState.setValue(isChecked);
    }
}
