/*
 * Abstract data-binding base for the assessment results screen. It exposes the results list and
 * toolbar, and holds the view model and assessment that the subclass binds into them.
 */
package assessment;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import graded.assessment.view.GradedAssessmentViewModel;

import results.ui.AssessmentUi;

public abstract class ResultsBinding extends ViewDataBinding {
    public GradedAssessmentViewModel viewModel;
    public AssessmentUi assessment;
    public final RecyclerView resultsList;
    public final MaterialToolbar toolbar;

    public abstract void setAssessment(AssessmentUi assessmentUi);

    public abstract void setViewModel(GradedAssessmentViewModel gradedAssessmentViewModel);

    /**
     * Only the recycler view and toolbar are kept as fields. The app bar, the two included views
     * and the text view are passed in but not stored.
     */
    public ResultsBinding(Object object, View view, int n, AppBarLayout appBarLayout, View view2, View view3, MaterialTextView materialTextView, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        super(object, view, n);
        this.resultsList = recyclerView;
        this.toolbar = materialToolbar;
    }
}
