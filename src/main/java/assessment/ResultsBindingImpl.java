/*
 * Binds the assessment results screen to its view model and assessment. Four dirty bits track the
 * view model's loading LiveData, the view model, the assessment and invalidateAll, and
 * executeBindings uses masks so each change touches only the views that depend on it. The loading
 * LiveData is registered as observed field 0, so its changes come back through onFieldChange. The
 * toolbar gets a formatted title and subtitle, and its navigation click tells the view model to
 * quit the assessment.
 */
package assessment;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ViewBindings;

import callback.ResultsClickListener;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import graded.assessment.view.GradedAssessmentViewModel;

import results.ui.AssessmentUi;

import strings.StringExtensions;

public class ResultsBindingImpl extends ResultsBinding implements ResultsClickListener.Listener {
    /**
     * Maps layout ids to binding slots 3–7 for views that are found by id rather than through
     * binding expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: viewModel.loading changed, bit 1: viewModel, bit 2: assessment, bit 3: invalidateAll
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView2;
    /**
     * Created once in the constructor with this binding and id 1, and attached to the toolbar's
     * navigation button on a full rebind.
     */
    public final View.OnClickListener mCallback33;

    static {
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.include2, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.rv_results, 6);
        sViewsWithIds.put(R.id.materialTextView, 7);
    }

    public ResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots are collected: 0 is the root, 1 the toolbar, 2 the loading layout, and 3–7
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot that the loading LiveData
        // occupies.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[5], (View) bindings[3], (View) bindings[4], (MaterialTextView) bindings[7], (RecyclerView) bindings[6], (MaterialToolbar) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callback is created before invalidateAll, so it exists when the first pass attaches
        // it.
        this.mCallback33 = new ResultsClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Only field id 0 marks the loading bit. Any other id returns false, which means no rebind is
     * needed.
     */
    private boolean onChangeViewModelLoading(LiveData liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void _internalCallbackOnClick(int n, View view) {
        // With no view model set, a navigation click does nothing. Otherwise loading is cleared
        // before the back navigation is posted.
        GradedAssessmentViewModel gradedAssessmentViewModel = this.viewModel;
        if (gradedAssessmentViewModel != null) {
            gradedAssessmentViewModel.setResultLoading(false);
            gradedAssessmentViewModel.getBackNavigation().setValue(AssessmentUi.BackNavigation.QUIT_ASSESSMENT);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 3. Both masks in executeBindings include this bit, so everything is
            // rebound.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // Slot 0 is the only observed field and goes to the loading handler. Any other slot
        // reports no change.
        if (n != 0) {
            return false;
        }
        return this.onChangeViewModelLoading((LiveData) object, n2);
    }

    @Override
    public void setAssessment(AssessmentUi assessmentUi) {
        this.assessment = assessmentUi;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public void setViewModel(GradedAssessmentViewModel gradedAssessmentViewModel) {
        this.viewModel = gradedAssessmentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GradedAssessmentViewModel viewModel = this.viewModel;
        AssessmentUi assessment = this.assessment;
        // 0xb is bits 0, 1 and 3. A loading change, a new view model or invalidateAll re-reads the
        // loading value.
        long loadingChanged = 0xbL & dirtyFlags;
        String title = null;
        Boolean loading;
        if (loadingChanged != 0L) {
            LiveData<Boolean> loadingData;
            if (viewModel != null) {
                loadingData = viewModel.loading;
            } else {
                loadingData = null;
            }
            // Re-registers slot 0 on the current view model's LiveData. With no view model, null
            // is registered at slot 0.
            this.updateLiveDataRegistration(0, loadingData);
            if (loadingData != null) {
                loading = loadingData.getValue();
            } else {
                loading = null;
            }
        } else {
            loading = null;
        }
        // 0xc is bits 2 and 3: a new assessment or invalidateAll.
        long assessmentChanged = 0xcL & dirtyFlags;
        if (assessmentChanged != 0L && assessment != null) {
            title = assessment.title;
        }
        if (loadingChanged != 0L) {
            // A null loading value comes from a missing view model or LiveData and is passed
            // through as null.
            ViewBindings.setVisibilityFromBoolean(this.mboundView2, loading);
        }
        // With a null assessment, the toolbar keeps its previous title and subtitle.
        if (assessmentChanged != 0L && assessment != null) {
            MaterialToolbar toolbar = this.toolbar;
            // questionCount and maxPoints must parse as integers, because they select the plural
            // form. A non-numeric string makes parseInt throw.
            SpannableStringBuilder questionsBuilder = new SpannableStringBuilder()
                    .append(toolbar.getResources()
                    .getQuantityString(R.plurals.questions, Integer.parseInt(assessment.questionCount), assessment.questionCount));
            // Bolds as many leading characters as the count has digits. For example, "12" bolds
            // the first 2.
            questionsBuilder.setSpan(new StyleSpan(1), 0, assessment.questionCount.length(), 33);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Builds the points, a slash, the plural max-points phrase and " | ", then appends the
            // styled questions part.
            SpannableStringBuilder pointsBuilder = builder.append(assessment.points).append("/")
                    .append(toolbar.getResources()
                    .getQuantityString(R.plurals.points_capital_first_letter,
                    Integer.parseInt(assessment.maxPoints), assessment.maxPoints)).append(" | ");
            SpannedString questions = SpannedString.valueOf(questionsBuilder);
            pointsBuilder.append(questions);
            StyleSpan span = new StyleSpan(1);
            // The first space is found in the plain text of the finished builder. So for text
            // starting "7/10 …" the bold covers "7/10".
            String text = builder.toString();
            // Bold the points part up to the first space
            builder.setSpan(span, 0, StringExtensions.indexOf(text, " ", 0, false, 6), 33);
            SpannedString subtitle = SpannedString.valueOf(builder);
            toolbar.setSubtitle(subtitle);
            this.toolbar.setTitle(title);
        }
        // The click listener is attached only on invalidateAll, because it does not depend on any
        // variable.
        if ((dirtyFlags & 8L) != 0L) {
            this.toolbar.setNavigationOnClickListener(this.mCallback33);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 sets the assessment and id 45 sets the view model. Any other id returns false.
        if (variableId == 2) {
            setAssessment((AssessmentUi) variable);
        } else if (variableId == 45) {
            setViewModel((GradedAssessmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
