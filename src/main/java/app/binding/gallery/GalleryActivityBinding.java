/*
 * Declares the views a gallery screen binding exposes: a coordinator layout, a close button, a
 * counter label and a view pager, each assigned once by the subclass constructor.
 */
package app.binding.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class GalleryActivityBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton closeButton;

  public final TextView counterText;

  public final ViewPager2 viewPager;

  /**
   * The ConstraintLayout argument is accepted but not stored, so callers can reach only the four
   * kept views; the first three arguments go straight to ViewDataBinding.
   */
  public GalleryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout,
      FloatingActionButton closeButton, TextView counterText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.closeButton = closeButton;
    this.counterText = counterText;
    this.viewPager = viewPager;
  }
}
