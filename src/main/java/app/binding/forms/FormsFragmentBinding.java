/*
 * Holds typed references to the views of a forms screen layout and to the FormsViewModel they
 * display, so callers reach views as fields instead of looking them up. The subclass maps the
 * inflated layout and hands the views to the constructor in a fixed parameter order. The
 * constructor stores them and passes the root and the observed-field count on to ViewDataBinding.
 * Data comes in through setViewModel, which the subclass implements to schedule a rebind.
 */
package app.binding.forms;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.media.forms.FormsViewModel;

public abstract class FormsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout statusMessageContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Public and mutable. Only setViewModel also marks the binding dirty, so assigning this field
   * directly does not refresh the views.
   */
  public FormsViewModel viewModel;

  public FormsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton actionButton, ConstraintLayout container,
      FrameLayout statusMessageContainer, CoordinatorLayout coordinatorLayout,
      ConstraintLayout collapsingToolbarLayout, NestedScrollView scrollView, TextView summaryText,
      TextView statusText, TextView linkText, MaterialToolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBar;
    this.actionButton = actionButton;
    this.container = container;
    this.statusMessageContainer = statusMessageContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.linkText = linkText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable FormsViewModel viewModel);
}
