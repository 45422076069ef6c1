/*
 * Abstract data binding base for a screen with a toolbar above a RecyclerView, bound to a
 * SubmissionHistoryViewModel. The app bar and constraint layout arguments are accepted but not
 * stored. getViewModel returns what a subclass's setViewModel last stored, and null until then.
 */
package app.submit_assignment.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.submitassignment.SubmissionHistoryViewModel;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

  public SubmissionHistoryViewModel mViewModel;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clAssignmentDetails,
      RecyclerView recyclerView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(SubmissionHistoryViewModel viewModel);

  public SubmissionHistoryViewModel getViewModel() {
    return mViewModel;
  }
}
