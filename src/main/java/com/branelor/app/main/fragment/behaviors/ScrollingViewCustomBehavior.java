/*
 * Extends the app bar scrolling-view behavior so that, each time the dependency changes, it finds
 * the tagged scrolling view inside the child and hooks a listener onto it. lastScrollingViewId
 * remembers the id it last hooked, so repeated calls for the same view do not stack more listeners
 * on it.
 */
package com.branelor.app.main.fragment.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LiveFeedListener;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;

import app.scroll.ScrollingViewScrollListener;

/**
 * Looks up the RecyclerView or NestedScrollView tagged with @string/tag_scrolling_view
 * inside the child and attaches a scroll listener to it that also gets the dependency view.
 */
public class ScrollingViewCustomBehavior extends AppBarLayout.ScrollingViewBehavior {
  /**
   * Four density-independent pixels in pixels, for example 11.0 at density 2.75.
   */
  public final float offsetThreshold;
  public final String scrollingViewTag;
  /**
   * Starts at -1, so a scrolling view whose id is -1 matches it and gets no listener.
   */
  public int lastScrollingViewId = -1;

  public ScrollingViewCustomBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
    offsetThreshold = 4 * context.getResources().getDisplayMetrics().density;
    scrollingViewTag = context.getString(R.string.tag_scrolling_view);
  }

  @Override
  public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    // Lets the standard behavior position the child first.
    super.onDependentViewChanged(parent, child, dependency);
    View scrollingView = child.findViewWithTag(scrollingViewTag);
    // Hooks a listener only when the tagged view's id differs from the last one hooked; a view
    // that is neither a RecyclerView nor a NestedScrollView leaves the id unchanged.
    if (scrollingView != null && lastScrollingViewId != scrollingView.getId()) {
      if (scrollingView instanceof RecyclerView) {
        lastScrollingViewId = scrollingView.getId();
        // The listener is given this behavior and the dependency view.
        ScrollingViewScrollListener scrollListener = new ScrollingViewScrollListener(this, dependency);
        RecyclerView recyclerView = (RecyclerView) scrollingView;
        recyclerView.addOnScrollListener(scrollListener);
      } else if (scrollingView instanceof NestedScrollView) {
        // setOnScrollChangeListener replaces any earlier listener, whereas
        // RecyclerView.addOnScrollListener above adds one more.
        lastScrollingViewId = scrollingView.getId();
        ((NestedScrollView) scrollingView).setOnScrollChangeListener(new LiveFeedListener(dependency));
      }
    }
    return false;
  }

}
