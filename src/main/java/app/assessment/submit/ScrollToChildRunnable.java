/*
 * Scrolls the fragment's scroll view to the x and y of the child at childIndex in the questions
 * list, truncated to int.
 */
package app.assessment.submit;

import android.view.View;

import com.branelor.rooms.assessments.submit_view.SubmitAssessmentFragment;

import app.databinding4.QuestionsScreenBinding;

public final class ScrollToChildRunnable implements Runnable {
    public final SubmitAssessmentFragment fragment;
    public final int childIndex;

    @Override
    public final void run() {
        SubmitAssessmentFragment submitAssessmentFragment = this.fragment;
        int childIndex = this.childIndex;
        View childAt = ((QuestionsScreenBinding) submitAssessmentFragment.getBinding()).questionsList.getChildAt(childIndex);
        // getChildAt returns null for an index outside the current children, and then nothing
        // scrolls.
        if (childAt != null) {
            ((QuestionsScreenBinding) submitAssessmentFragment.getBinding()).scrollView.scrollTo((int) childAt.getX(), (int) childAt.getY());
        }
    }

    public ScrollToChildRunnable(SubmitAssessmentFragment submitAssessmentFragment, int childIndex) {
        this.fragment = submitAssessmentFragment;
        this.childIndex = childIndex;
    }
}
