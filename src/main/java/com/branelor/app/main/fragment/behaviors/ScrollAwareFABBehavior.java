/*
 * CoordinatorLayout behavior that shrinks an ExtendedFloatingActionButton while nested content
 * scrolls one way and extends it when it scrolls the other. onStartNestedScroll accepts only
 * purely vertical nested scrolls, and the layout then sends the onNestedScroll calls, where the
 * sign of dyConsumed chooses shrink or extend.
 */
package com.branelor.app.main.fragment.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class ScrollAwareFABBehavior extends CoordinatorLayout.Behavior {

  /**
   * Used when the behavior is set in code; the two-argument constructor is the one used when it is
   * inflated from XML attributes.
   */
  public ScrollAwareFABBehavior() {
  }

  public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    // Any FrameLayout sibling counts as a dependency.
    return dependency instanceof FrameLayout;
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                     View child,
                                     View directTargetChild,
                                     View target,
                                     int nestedScrollAxes,
                                     int type) {
    // Throws ClassCastException if the behavior is attached to any other kind of view.
    ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) child;
    // 2 is ViewCompat.SCROLL_AXIS_VERTICAL; the check uses equality, so a scroll that reports both
    // axes (value 3) is not accepted.
    return nestedScrollAxes == 2;
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                             View child,
                             View target,
                             int dxConsumed,
                             int dyConsumed,
                             int dxUnconsumed,
                             int dyUnconsumed,
                             int type,
                             int[] consumed) {
    ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) child;
    // Records all unconsumed distance as consumed by this behavior.
    consumed[0] += dxUnconsumed;
    consumed[1] += dyUnconsumed;
    // Example: dyConsumed 12 shrinks the button, -12 extends it, and 0 leaves it as it is.
    if (dyConsumed > 0) {
      fab.shrink();
    } else if (dyConsumed < 0) {
      fab.extend();
    }
  }
}
