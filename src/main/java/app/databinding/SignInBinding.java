/*
 * Holds the views of the sign-in screen that other code reaches directly, together with the
 * LoginViewModel bound to it. A subclass supplies the views through the constructor and implements
 * setViewModel, which stores the model in mViewModel. getViewModel only reads that field back, so
 * it returns null until a model has been set.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.auth.LoginViewModel;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.core_ui.customviews.WaitProgress;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class SignInBinding extends ViewDataBinding {
  public final MaterialButton dismissButton;

  public final RequiredFieldTextInputEditText emailField;

  public final MaterialCardView facebookCard;

  public final MaterialCardView forgotPasswordCard;

  public final MaterialCardView googleCard;

  public final RequiredFieldTextInputEditText passwordField;

  public final WaitProgress progress;

  public final MaterialCheckBox rememberMeCheckBox;

  public final MaterialCardView loginCard;

  public final MaterialCardView microsoftCard;

  public final WebView webView;

  public final RequiredFieldTextInputEditText usernameField;

  /**
   * Written by the subclass's setViewModel and kept here, so getViewModel, the subclass's bindings
   * and its click handling all read the same instance.
   */
  public LoginViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding, and _localFieldCount is the number of
   * observed data slots the subclass uses. Only the views assigned below are kept as fields.
   */
  public SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox rememberMeCheckBox, MaterialCardView forgotPasswordCard,
      MaterialCardView loginCard, MaterialCardView facebookCard, MaterialCardView googleCard,
      MaterialCardView microsoftCard, RequiredFieldTextInputEditText emailField,
      RequiredFieldTextInputEditText passwordField,
      RequiredFieldTextInputEditText usernameField, MaterialButton dismissButton,
      NestedScrollView nsvLogin, WaitProgress progress, TextView signInLabel,
      TextView signInWithLabel, TextView textView2, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rememberMeCheckBox = rememberMeCheckBox;
    this.forgotPasswordCard = forgotPasswordCard;
    this.loginCard = loginCard;
    this.facebookCard = facebookCard;
    this.googleCard = googleCard;
    this.microsoftCard = microsoftCard;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.usernameField = usernameField;
    this.dismissButton = dismissButton;
    this.progress = progress;
    this.webView = webView;
  }

  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
