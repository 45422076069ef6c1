/*
 * Abstract binding for the submit-assessment questions screen. It exposes the scroll view, loading
 * indicator, questions list and toolbar as final fields. It declares title and viewModel
 * variables, which QuestionsScreenBindingImpl binds to the toolbar, the loading view and the
 * submit button.
 */
package app.databinding4;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.submit.SubmitAssessmentViewModel;
import com.branelor.core_ui.customviews.WaitProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class QuestionsScreenBinding extends ViewDataBinding {
   public final NestedScrollView scrollView;
   public final WaitProgress loadingView;
   public final RecyclerView questionsList;
   /**
    * Shown as the toolbar title by the implementation; a null value is passed straight to
    * setTitle.
    */
   public String title;
   public final MaterialToolbar toolbar;
   public SubmitAssessmentViewModel viewModel;

   public QuestionsScreenBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, NestedScrollView scrollView, WaitProgress loadingView, RecyclerView questionsList, MaterialToolbar toolbar) {
      super(bindingComponent, root, localFieldCount);
      this.scrollView = scrollView;
      this.loadingView = loadingView;
      this.questionsList = questionsList;
      this.toolbar = toolbar;
   }

   public abstract void setTitle(String title);

   public abstract void setViewModel(SubmitAssessmentViewModel viewModel);
}
