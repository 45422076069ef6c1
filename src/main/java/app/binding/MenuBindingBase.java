/*
 * Holds the views of the main menu layout for bindings that extend it. Subclasses pass the views
 * they map to the constructor and implement setViewModel. The view model is kept in the public
 * viewModel field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.BadgeView;
import com.branelor.core_ui.customviews.BranelorSwitch;
import com.google.android.material.button.MaterialButton;

import app.main.activity.MainActivityViewModel;

public abstract class MenuBindingBase extends ViewDataBinding {
  public MainActivityViewModel viewModel;

  /**
   * Refers to the same view as homeSwitch, because the constructor assigns the one homeSwitch
   * argument to both fields.
   */
  public final BranelorSwitch switchView;

  public final BranelorSwitch homeSwitch;

  public final ConstraintLayout menuContent;

  public final FrameLayout badgeContainer;

  public final ImageView ivLogoAndText;

  public final ImageView ivSplashBg;

  public final MaterialButton menuButton;

  public final BadgeView roomsMenuBadgeView;

  public final AppCompatTextView primaryTab;

  public final AppCompatTextView secondaryTab;

  public final View loadingView;

  public final View errorView;

  /**
   * Each view argument is stored as given, so a null argument leaves its field null.
   */
  public MenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BranelorSwitch homeSwitch, ConstraintLayout menuContent, FrameLayout badgeContainer,
      ImageView ivLogoAndText, ImageView ivSplashBg, MaterialButton menuButton,
      BadgeView roomsMenuBadgeView, AppCompatTextView primaryTab, AppCompatTextView secondaryTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = homeSwitch;
    this.homeSwitch = homeSwitch;
    this.menuContent = menuContent;
    this.badgeContainer = badgeContainer;
    this.ivLogoAndText = ivLogoAndText;
    this.ivSplashBg = ivSplashBg;
    this.menuButton = menuButton;
    this.roomsMenuBadgeView = roomsMenuBadgeView;
    this.primaryTab = primaryTab;
    this.secondaryTab = secondaryTab;
    // The loading and error views are not passed in but looked up by id under the root, so each is
    // null when the layout has no view with that id.
    this.loadingView = _root.findViewById(com.branelor.southeastky.R.id.loadingView);
    this.errorView = _root.findViewById(com.branelor.southeastky.R.id.errorView);
  }

  public abstract void setViewModel(MainActivityViewModel viewModel);
}
