/*
 * Drives the assessment screens in a plain AppCompat host: taking the quiz, saving on leaving, the
 * submit and confirm dialogs across recreation, submitting, and viewing a graded assessment. open
 * adds a fragment to a new activity and keeps that activity's controller in host. openQuiz waits
 * until all four question rows exist, and small extensions reach into each row's binding for its
 * text field or its choice list. Waits idle the main looper and poll for up to 20 seconds.
 * Outcomes are read from dialogs found by their class-name tags and from the snackbar text.
 */
package com.branelor.rooms.assessments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.assessment.submit.ConfirmSubmitDialog
import app.assessment.submit.SubmitAssessmentAdapter
import app.assessment.submit.SubmitResultDialog
import app.assessment.submit.UnableToSaveDialogFragment
import app.databinding4.DropdownQuestionBinding
import app.databinding4.DropdownQuestionListBinding
import app.databinding4.SubmitQuestionFormBinding
import app.databinding4.SubmitQuestionFormV2Binding
import backend.StandInTest
import com.branelor.rooms.assessments.graded_view.GradedAssessmentFragment
import com.branelor.rooms.assessments.submit_view.SubmitAssessmentFragment
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import results.ui.QuestionResultUi

/** Taking the seed's assessment and viewing it graded, through the program's injector and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AssessmentScreensTest : StandInTest() {

    private val assessmentId = "assessment-100"
    /**
     * Each open call reassigns host, so recreate acts on the activity that was opened last.
     */
    private lateinit var host: ActivityController<AppCompatActivity>

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles the looper and polls every 20 ms for up to 20 seconds. It then idles once more and
     * checks again, failing with an IllegalStateException if the condition still does not hold.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
        check(condition()) { "timed out" }
    }

    // A plain host activity, as the main screen will host the screen.
    private fun <F : Fragment> open(fragment: F): F {
        // The theme is applied before setup creates the views, and the controller is kept in host
        // for later recreation.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { host = it; it.get().setTheme(R.style.AppTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun openQuiz(): SubmitAssessmentFragment {
        val fragment = open(SubmitAssessmentFragment().apply {
            arguments = bundleOf("assessmentId" to assessmentId, "assessmentTitle" to "Fractions check-in")
        })
        // Both the adapter count and the attached child count must reach 4, because the helpers
        // below look up view holders, and these exist only for rows that are laid out.
        waitUntil { fragment.getBinding().questionsList.adapter?.itemCount == 4 && fragment.getBinding().questionsList.childCount == 4 }
        return fragment
    }

    /**
     * The binding type depends on the kind of question, so callers narrow it with is checks.
     */
    private fun SubmitAssessmentFragment.question(position: Int) =
        (getBinding().questionsList.findViewHolderForAdapterPosition(position) as SubmitAssessmentAdapter.QuestionViewHolder).binding

    /**
     * Each choice row is itself a TextView, and the lookup fails if that row is not laid out.
     */
    private fun RecyclerView.choice(position: Int): TextView = findViewHolderForAdapterPosition(position)!!.itemView as TextView

    private fun SubmitAssessmentFragment.choices(position: Int): RecyclerView = when (val b = question(position)) {
        is DropdownQuestionListBinding -> b.choicesList
        is DropdownQuestionBinding -> b.choicesList
        else -> error("not a choice question")
    }

    private fun SubmitAssessmentFragment.answerText(position: Int): TextView = when (val b = question(position)) {
        is SubmitQuestionFormV2Binding -> b.editText
        is SubmitQuestionFormBinding -> b.editText
        else -> error("not a text question")
    }

    /**
     * The submit button is found by position, as the second child of the list's parent, so this
     * depends on the layout's child order.
     */
    private fun SubmitAssessmentFragment.submitButton(): View = (getBinding().questionsList.parent as ViewGroup).getChildAt(1)

    /**
     * The screen's dialogs are looked up in its child fragment manager, using their class names as
     * tags.
     */
    private inline fun <reified D : Fragment> SubmitAssessmentFragment.dialog(): D =
        childFragmentManager.findFragmentByTag(D::class.java.name) as D

    /**
     * Searches the whole window for the Material snackbar's text view; null means no snackbar is
     * showing.
     */
    private fun snackbarText(fragment: Fragment): String? =
        fragment.requireView().rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun seedAssessmentShowsEachQuestionTypeWithItsChoices() {
        signIn()
        val quiz = openQuiz()

        assertTrue(quiz.question(0) is SubmitQuestionFormV2Binding)
        assertTrue(quiz.question(1) is SubmitQuestionFormBinding)
        assertTrue(quiz.question(2) is DropdownQuestionListBinding)
        assertTrue(quiz.question(3) is DropdownQuestionBinding)
        assertEquals(listOf("2/3", "3/5"), (0..1).map { quiz.choices(2).choice(it).text.toString() })
        assertEquals(listOf("2/4", "3/6", "2/3"), (0..2).map { quiz.choices(3).choice(it).text.toString() })
    }

    @Test
    fun answersSavedOnLeavingComeBackWhenReopened() {
        signIn()
        val quiz = openQuiz()
        quiz.answerText(0).text = "0.5"
        quiz.choices(2).choice(0).performClick()
        quiz.choices(3).choice(1).performClick()

        quiz.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        // Going back raises ConfirmSubmitDialog, whose second button saves the answers, after
        // which the activity finishes.
        quiz.dialog<ConfirmSubmitDialog>().binding.secondaryButton.performClick()
        waitUntil { quiz.requireActivity().isFinishing }

        // openQuiz builds a new activity, so the answers shown here can only come from what was
        // saved.
        val reopened = openQuiz()
        assertEquals("0.5", reopened.answerText(0).text.toString())
        assertEquals("", reopened.answerText(1).text.toString())
        assertEquals(listOf(true, false), (0..1).map { (reopened.choices(2).choice(it) as android.widget.Checkable).isChecked })
        assertEquals(listOf(false, true, false), (0..2).map { (reopened.choices(3).choice(it) as android.widget.Checkable).isChecked })
    }

    @Test
    fun aQuestionShownAtARotationClosesForItsScreenToAskAgain() {
        signIn()
        val quiz = openQuiz()
        quiz.answerText(0).text = "0.5"
        quiz.submitButton().performClick()
        idle()
        assertTrue(quiz.dialog<SubmitResultDialog>().isAdded)

        // When the activity is recreated, the restored SubmitResultDialog closes itself in
        // onCreate, leaving only the screen.
        host.recreate()
        idle()
        var restored = host.get().supportFragmentManager.fragments.single() as SubmitAssessmentFragment
        assertNull(restored.childFragmentManager.findFragmentByTag(SubmitResultDialog::class.java.name))

        waitUntil { restored.getBinding().questionsList.childCount == 4 }
        restored.answerText(0).text = "0.5"
        restored.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(restored.dialog<ConfirmSubmitDialog>().isAdded)
        // ConfirmSubmitDialog does the same when the activity is recreated while it is showing.
        host.recreate()
        idle()
        restored = host.get().supportFragmentManager.fragments.single() as SubmitAssessmentFragment
        assertNull(restored.childFragmentManager.findFragmentByTag(ConfirmSubmitDialog::class.java.name))
    }

    @Test
    fun choosingTheSecondSingleChoiceClearsTheFirst() {
        signIn()
        val quiz = openQuiz()
        quiz.choices(2).choice(0).performClick()
        quiz.choices(2).choice(1).performClick()
        quiz.choices(3).choice(0).performClick()
        quiz.choices(3).choice(1).performClick()
        idle()

        val state = quiz.viewModel.questionsState.value
        // Question 2 keeps only the second choice, so its second click cleared the first. Question
        // 3 keeps both of its clicked choices.
        assertEquals(listOf(false, true), (state[2] as quiz.ui.QuestionUI.QuestionChoiceUI).choices.map { it.selected })
        assertEquals(listOf(true, true, false), (state[3] as quiz.ui.QuestionUI.QuestionChoiceUI).choices.map { it.selected })
        assertEquals(listOf(false, true), (0..1).map { (quiz.choices(2).choice(it) as CompoundButton).isChecked })
    }

    @Test
    fun submittingAfterTheDialogTurnsInAndTheSeedsGradedQuizShowsPointsAnswersAndFeedback() {
        signIn("student@southeast.example", "Student#2024")
        val quiz = openQuiz()
        quiz.answerText(0).text = "0.5"
        quiz.answerText(1).text = "Give both the same denominator."
        quiz.choices(2).choice(0).performClick()
        quiz.choices(3).choice(0).performClick()

        quiz.submitButton().performClick()
        idle()
        val dialog = quiz.dialog<SubmitResultDialog>()
        // With all four questions answered, the dialog reports that everything is answered before
        // the submit is confirmed.
        assertEquals(quiz.getString(R.string.all_questions_have_been_answered), dialog.binding.statusText.text.toString())
        dialog.binding.secondaryButton.performClick()
        waitUntil { snackbarText(quiz) != null }
        assertEquals(quiz.getString(R.string.the_answers_were_submitted_with_success), snackbarText(quiz))

        // The stream's View hands the graded screen these arguments (the seed's graded First cities quiz)
        val graded = open(GradedAssessmentFragment().apply {
            // The graded screen receives its points, maximum and question count as strings.
            arguments = bundleOf("assessmentId" to "assessment-101", "title" to "First cities quiz", "points" to "4",
                "maxPoints" to "5", "questionCount" to "2")
        })
        waitUntil { graded.getBinding().resultsList.adapter?.itemCount == 2 }
        val items = graded.viewModel.items.value!!
        // Each of the two results gives 2 points, out of 2 and 3 respectively.
        assertEquals(listOf(2, 2), items.map { it.pointsGiven })
        assertEquals(listOf(2, 3), items.map { it.maxPoints })
        val choice = items[0] as QuestionResultUi.ChoiceQuestionResultUi
        assertEquals("Babylon stood on the Euphrates.", choice.feedback)
        assertEquals(listOf("Euphrates"), choice.selectedChoices.map { it.title })
        assertEquals("John Park", choice.reviewer.name)
        assertEquals("The rivers gave water for farms.", (items[1] as QuestionResultUi.TextQuestionResultUi).answerText)
    }

    @Test
    fun submittingWithARequiredQuestionEmptyShowsTheUnansweredMessageAndIsRefused() {
        signIn()
        val quiz = openQuiz()
        quiz.choices(2).choice(1).performClick()

        quiz.submitButton().performClick()
        idle()
        val dialog = quiz.dialog<SubmitResultDialog>()
        // With questions 0 and 1 left empty, the dialog reports unanswered questions, and
        // confirming still ends in the error snackbar.
        assertEquals(quiz.getString(R.string.some_questions_have_been_left_unanswered), dialog.binding.statusText.text.toString())
        dialog.binding.secondaryButton.performClick()
        waitUntil { snackbarText(quiz) != null }
        assertEquals(quiz.getString(R.string.there_was_an_error_when_submitting_the_answers), snackbarText(quiz))
    }

    @Test
    fun withoutASessionTheQuestionsDontLoadAndAnAnswerOverItsLimitCannotBeSaved() {
        // Opened before signIn, the screen fails to load its questions and shows the load error
        // snackbar.
        val signedOut = open(SubmitAssessmentFragment().apply {
            arguments = bundleOf("assessmentId" to assessmentId, "assessmentTitle" to "Fractions check-in")
        })
        waitUntil { snackbarText(signedOut) != null }
        assertEquals(signedOut.getString(R.string.could_no_load_questions), snackbarText(signedOut))

        signIn()
        val quiz = openQuiz()
        // 101 characters is over the first question's limit. Submit is therefore disabled, and
        // leaving raises UnableToSaveDialogFragment, whose first button finishes the activity.
        quiz.answerText(0).text = "x".repeat(101)
        idle()
        assertFalse(quiz.submitButton().isEnabled)
        quiz.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        quiz.dialog<UnableToSaveDialogFragment>().binding.primaryButton.performClick()
        idle()
        assertTrue(quiz.requireActivity().isFinishing)
    }
}
