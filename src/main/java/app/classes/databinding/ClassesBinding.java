/*
 * Abstract data binding of a classes screen. It holds the app bar, tabs, class name and title
 * texts, a swipe-refresh list, two progress views, an empty message and a retry chip. Each view is
 * final and set once by the constructor. How setViewModel stores the model, and whether it
 * rebinds, is left to the implementing class.
 */
package app.classes.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.stream.StreamsViewModel;
import com.branelor.core_ui.customviews.WaitListProgress;
import com.branelor.core_ui.customviews.WaitProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ClassesBinding extends ViewDataBinding {
  /**
   * Not final, unlike the views, so it can change after construction.
   */
  public StreamsViewModel viewModel;
  public final AppBarLayout appBarLayout;
  public final Chip retryChip;
  public final ConstraintLayout streamsContainer;
  public final WaitProgress loadingView;
  public final RecyclerView classesListRv;
  public final SwipeRefreshLayout refreshLayout;
  public final TabLayout streamsTabLayout;
  public final MaterialTextView classNameView;
  public final MaterialTextView tvTitle;
  public final MaterialTextView emptyMessageView;
  public final WaitListProgress progressView;

  public ClassesBinding(Object bindings, View root, int maxIndex, AppBarLayout appBarLayout, Chip retryChip,
                        ConstraintLayout streamsContainer, WaitProgress loadingView, RecyclerView classesListRv,
                        SwipeRefreshLayout refreshLayout, TabLayout streamsTabLayout, MaterialTextView classNameView,
                        MaterialTextView tvTitle, MaterialTextView emptyMessageView, WaitListProgress progressView) {
    // maxIndex goes to ViewDataBinding as the number of observable fields it tracks.
    super(bindings, root, maxIndex);
    this.appBarLayout = appBarLayout;
    this.retryChip = retryChip;
    this.streamsContainer = streamsContainer;
    this.loadingView = loadingView;
    this.classesListRv = classesListRv;
    this.refreshLayout = refreshLayout;
    this.streamsTabLayout = streamsTabLayout;
    this.classNameView = classNameView;
    this.tvTitle = tvTitle;
    this.emptyMessageView = emptyMessageView;
    this.progressView = progressView;
  }

  public abstract void setViewModel(StreamsViewModel viewModel);
}
