/*
 * Connects the sign-in views to a LoginViewModel: three of the model's LiveData values drive the
 * remember-me check box, the progress view and the web view, and seven views send clicks back into
 * the model. setViewModel, invalidateAll and onFieldChange record changes as bits in mDirtyFlags.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Clicks reach onIndexedClick through IndexedClickListener instances that each carry a number. The
 * handler then either sets LiveData on the model or starts a login or password-reset flow in the
 * model's coroutine scope.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.auth.LoginErrorHandler;
import app.auth.LoginResultFlow;
import app.auth.LoginUserErrorHandler;
import app.auth.LoginViewModel;
import app.auth.ResetPasswordHandler;
import app.auth3.AuthTokenInfo;
import app.auth4.AuthRepository;
import app.auth4.LoginSource;
import app.auth4.ResetPasswordRequest;
import app.click.IndexedClickListener;
import app.di3.Resource;
import app.ui.binding3.ViewBindings;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class SignInBindingImpl extends SignInBinding implements IndexedClickListener.IndexedClickCallback {

  /**
   * Maps layout ids to slots 11 through 19 of the 20-slot array built by mapBindings. Slot 0 is
   * the layout root, and slots 1 through 10 hold the views that have bindings or listeners.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.nsv_login, 11);
    sViewsWithIds.put(R.id.textView2, 12);
    sViewsWithIds.put(R.id.signInLabel, 13);
    sViewsWithIds.put(R.id.cv_login, 14);
    sViewsWithIds.put(R.id.et_username, 15);
    sViewsWithIds.put(R.id.et_password, 16);
    sViewsWithIds.put(R.id.signInWithLabel, 17);
    sViewsWithIds.put(R.id.cv_forgot_password, 18);
    sViewsWithIds.put(R.id.et_email, 19);
  }

  /**
   * These three buttons are stored here rather than in SignInBinding, so they are reachable only
   * through this class. Each one gets its click listener in executeBindings.
   */
  public final MaterialButton signInButton;

  public final MaterialButton loginButton;

  public final MaterialButton forgotPasswordButton;

  /**
   * One listener per clickable view, built once in the constructor and attached on a full rebind.
   * The number each listener carries matches a case in onIndexedClick.
   */
  public final android.view.View.OnClickListener facebookCardClickListener;

  public final android.view.View.OnClickListener microsoftCardClickListener;

  public final android.view.View.OnClickListener signInButtonClickListener;

  public final android.view.View.OnClickListener loginButtonClickListener;

  public final android.view.View.OnClickListener googleCardClickListener;

  public final android.view.View.OnClickListener forgotPasswordButtonClickListener;

  public final android.view.View.OnClickListener dismissButtonClickListener;

  /**
   * Bits of pending work: 0x1 means dialogVisible changed, 0x2 isLoading changed and 0x4
   * rememberMe changed. 0x8 means a new view model was set, and 0x10 means rebind everything,
   * including the click listeners. The initial -1 marks every bit pending until the constructor's
   * invalidateAll replaces it with 0x10.
   */
  public long mDirtyFlags = -1L;

  public SignInBindingImpl(DataBindingComponent bindable, View root) {
    // Asks mapBindings for 20 slots, which covers index 19, the highest index used in
    // sViewsWithIds.
    this(bindable, root, mapBindings(bindable, root, 20, null, sViewsWithIds));
  }
  private SignInBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
    // The 3 is the number of LiveData observation slots, numbered 0 to 2 in
    // updateLiveDataRegistration and onFieldChange.
    super(bindable, root, 3
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[18]
        , (com.google.android.material.card.MaterialCardView) bindings[14]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (com.branelor.core_ui.customviews.RequiredFieldTextInputEditText) bindings[19]
        , (com.branelor.core_ui.customviews.RequiredFieldTextInputEditText) bindings[16]
        , (com.branelor.core_ui.customviews.RequiredFieldTextInputEditText) bindings[15]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (com.branelor.core_ui.customviews.WaitProgress) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[12]
        , (android.webkit.WebView) bindings[9]
        );
    // Clears the tags on the bound views once they are held in the bindings array.
    this.microsoftCard.setTag(null);
    this.dismissButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.rememberMeCheckBox.setTag(null);
    this.signInButton = (com.google.android.material.button.MaterialButton) bindings[3];
    this.signInButton.setTag(null);
    this.loginButton = (com.google.android.material.button.MaterialButton) bindings[4];
    this.loginButton.setTag(null);
    this.forgotPasswordButton = (com.google.android.material.button.MaterialButton) bindings[8];
    this.forgotPasswordButton.setTag(null);
    this.googleCard.setTag(null);
    this.facebookCard.setTag(null);
    this.progress.setTag(null);
    this.webView.setTag(null);
    // Lets code that holds only the root view find this binding through the dataBinding tag.
    root.setTag(R.id.dataBinding, this);
    // listeners
    facebookCardClickListener = new IndexedClickListener(this, 4);
    microsoftCardClickListener = new IndexedClickListener(this, 6);
    signInButtonClickListener = new IndexedClickListener(this, 2);
    forgotPasswordButtonClickListener = new IndexedClickListener(this, 7);
    loginButtonClickListener = new IndexedClickListener(this, 3);
    googleCardClickListener = new IndexedClickListener(this, 5);
    dismissButtonClickListener = new IndexedClickListener(this, 1);
    // Must come after the listeners are created, because the 0x10 bit set here is what makes the
    // first executeBindings attach them and read every LiveData.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits rather than ORing them, since 0x10 is part of every mask tested in
        // executeBindings (0x1f, 0x19, 0x1a, 0x1c and 0x10).
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  /**
   * Called through onFieldChange for slot 0. A fieldId of 0 means the LiveData's value itself
   * changed, which marks the web view's visibility for rebinding. Any other fieldId is ignored and
   * reported as unhandled.
   */
  private boolean onChangeViewModelDialogVisible(Object viewModelDialogVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Same pattern for slot 1, setting bit 0x2, which drives the progress view.
   */
  private boolean onChangeViewModelIsLoading(Object viewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Same pattern for slot 2, setting bit 0x4, which drives the check box.
   */
  private boolean onChangeViewModelRememberMe(Object viewModelRememberMe, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 45 is the id this binding uses for its view model variable. Any other id returns false, so
    // the caller knows the value was not applied.
    if (45 == variableId) {
      setViewModel((LoginViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Bit 0x8 falls in masks 0x19, 0x1a and 0x1c, so the next pass re-reads all three LiveData
    // values from the new model. It leaves the click listeners alone, because only 0x10 attaches
    // them.
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so each
    // case routes to the handler for that LiveData. Unknown slots return false.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelDialogVisible((LiveData) object, fieldId);
      }
      case 1: {
        return onChangeViewModelIsLoading((LiveData) object, fieldId);
      }
      case 2: {
        return onChangeViewModelRememberMe((LiveData) object, fieldId);
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock. A change that arrives while this pass runs then
    // sets fresh bits and gets its own later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelDialogVisibleGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDialogVisible = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
    boolean viewModelRememberMeChecked = false;
    java.lang.Boolean viewModelIsLoadingGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRememberMe = null;
    LoginViewModel viewModel = mViewModel;

    // 0x1f covers every source bit, and each inner block tests one LiveData's bit together with
    // 0x8 and 0x10. Example: if only rememberMe changed, the bits are 0x4, which passes 0x1c but
    // not 0x19 or 0x1a, so only the check box is updated.
    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dialogVisible
                    viewModelDialogVisible = viewModel.dialogVisible;
                }
                // Runs even when the model or its field is null, so slot 0 follows the current
                // model's LiveData. Later changes to that LiveData arrive in onFieldChange as slot
                // 0.
                updateLiveDataRegistration(0, viewModelDialogVisible);

                // A null LiveData leaves the value null, and the web view's visibility then
                // receives that null.
                if (viewModelDialogVisible != null) {
                    // read viewModel.dialogVisible.getValue()
                    viewModelDialogVisibleGetValue = viewModelDialogVisible.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(1, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.rememberMe
                    viewModelRememberMe = viewModel.rememberMe;
                }
                updateLiveDataRegistration(2, viewModelRememberMe);

                // read viewModel.rememberMe.getValue(), unboxed with false for null
                viewModelRememberMeChecked = safeUnbox(viewModelRememberMe != null ? viewModelRememberMe.getValue() : null);
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.rememberMeCheckBox, viewModelRememberMeChecked);
    }
    // Listeners are attached only on a full rebind (bit 0x10), which the constructor triggers
    // once. setViewModel does not repeat this step.
    if ((dirtyFlags & 0x10L) != 0) {
        this.microsoftCard.setOnClickListener(microsoftCardClickListener);
        this.dismissButton.setOnClickListener(dismissButtonClickListener);
        this.signInButton.setOnClickListener(signInButtonClickListener);
        this.loginButton.setOnClickListener(loginButtonClickListener);
        this.forgotPasswordButton.setOnClickListener(forgotPasswordButtonClickListener);
        this.googleCard.setOnClickListener(googleCardClickListener);
        this.facebookCard.setOnClickListener(facebookCardClickListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // Receives the Boolean as read: null when the model or its isLoading is null or holds no
        // value.
        ViewBindings.setVisibilityFromBoolean(this.progress, viewModelIsLoadingGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        ViewBindings.setVisibilityFromBoolean(this.webView, viewModelDialogVisibleGetValue);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        LoginViewModel viewModel = mViewModel;

        // sourceId is the number given to each IndexedClickListener in the constructor: 1
        // dismissButton, 2 signInButton, 3 loginButton, 4 facebookCard, 5 googleCard, 6
        // microsoftCard, 7 forgotPasswordButton. Every case does nothing when no view model is
        // set.
        switch(sourceId) {
            // Each of the three card cases stores a fixed address in titleData first and only then
            // sets dialogVisibleState to true. Anything reacting to that flag therefore finds the
            // address already in place.
            case 5: {
                if (viewModel != null) {
                    viewModel.titleData.setValue("https://id.schoolportal.example/users/auth/google_oauth2");
                    viewModel.dialogVisibleState.setValue(Boolean.TRUE);
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.titleData.setValue("https://id.schoolportal.example/users/auth/microsoft_graph");
                    viewModel.dialogVisibleState.setValue(Boolean.TRUE);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.titleData.setValue("https://id.schoolportal.example/users/auth/facebook");
                    viewModel.dialogVisibleState.setValue(Boolean.TRUE);
                }
                break;
            }
            // Dismiss hides the sign-in form, and case 2 shows it again.
            case 1: {
                if (viewModel != null) {
                    viewModel.signInFormVisible.setValue(Boolean.FALSE);
                }
                break;
            }
            // Runs only when both text fields and their contents are non-null. Otherwise the click
            // is ignored and nothing is reported.
            case 3: {
                if (viewModel != null) {
                    AppCompatEditText etUsername = this.usernameField;
                    if (etUsername != null) {
                        etUsername.getText();
                        if (this.usernameField.getText() != null) {
                            this.usernameField.getText().toString();
                            AppCompatEditText etPassword = this.passwordField;
                            if (etPassword != null) {
                                etPassword.getText();
                                if (this.passwordField.getText() != null) {
                                    this.passwordField.getText().toString();
                                    String username = this.usernameField.getText().toString();
                                    String password = this.passwordField.getText().toString();
                                    // Clearing the previous state and posting a loading result
                                    // holding FALSE both happen before the flow is launched.
                                    // Observers therefore see the loading state before any login
                                    // result can be emitted.
                                    viewModel.resetLoginState();
                                    viewModel.authRepository.getLoginResult().setValue(new Resource.ResourceLoading<>(Boolean.FALSE));
                                    AuthRepository authRepository = viewModel.authRepository;
                                    // LoginSource's flow passes through LoginResultFlow, and each
                                    // item goes to LoginErrorHandler with the typed username. The
                                    // whole chain is wrapped by LoginUserErrorHandler.catching,
                                    // and launchIn collects it in the view model's scope, so the
                                    // work is cancelled when the model is cleared.
                                    Flow<Resource<AuthTokenInfo>> loginFlow = new LoginSource(authRepository, username, password).getFlow();
                                    LoginResultFlow resultFlow = new LoginResultFlow(loginFlow);
                                    LoginErrorHandler resultHandler = new LoginErrorHandler(viewModel, username);
                                    Flow handledFlow = FlowKt.onEach(resultFlow, resultHandler);
                                    LoginUserErrorHandler errorHandler = new LoginUserErrorHandler(viewModel);
                                    FlowKt.launchIn(errorHandler.catching(handledFlow), ViewModelKt.getViewModelScope(viewModel));
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.signInFormVisible.setValue(Boolean.TRUE);
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    AppCompatEditText etEmail = this.emailField;
                    if (etEmail != null) {
                        etEmail.getText();
                        if (this.emailField.getText() != null) {
                            this.emailField.getText().toString();
                            // The email text is sent as typed, including when it is empty.
                            // ResetPasswordRequest becomes the body of a flow whose emissions go
                            // to ResetPasswordHandler, and nothing runs until launchIn collects it
                            // in the view model's scope.
                            String email = this.emailField.getText().toString();
                            AuthRepository authRepository = viewModel.authRepository;
                            ResetPasswordRequest request = new ResetPasswordRequest(authRepository, email, null);
                            Flow resetFlow = FlowKt.flow(request);
                            ResetPasswordHandler resetHandler = new ResetPasswordHandler(viewModel);
                            FlowKt.launchIn(FlowKt.onEach(resetFlow, resetHandler), ViewModelKt.getViewModelScope(viewModel));
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
  }
}
