/*
 * Fills in a form v2 through FormDetailsViewModel, made by the app's view model factory after
 * signIn and select(12). A question list binding's save button then submits it. The test checks
 * the submitted JSON answers, a form that fails to load, and the validation that blocks
 * submission. The backend's answers store is read to see what was sent; each answer object carries
 * an element_id together with answer_text or element_choice_id.
 */
package formdetails

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding4.QuestionsListBinding
import app.binding4.TextInputBinding
import backend.StandInTest
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import survey.question.Question

/** Filling in a form v2 through its view model and the details screen's bindings (the question list's adapter waits on the main screen). */
@RunWith(RobolectricTestRunner::class)
class FormDetailsViewModelTest : StandInTest() {

    /**
     * Polls for up to 20 seconds, idling the main looper between 20 ms sleeps. There is no final
     * idle after the condition holds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Waits until the questions are loaded before the binding is inflated and given the view
     * model, so the save button acts on a fully loaded form.
     */
    private fun open(): Pair<FormDetailsViewModel, QuestionsListBinding> {
        signIn()
        select(12)
        val viewModel = app.appComponent.viewModelProviderFactory().create(FormDetailsViewModel::class.java)
        viewModel.loadForm(FormV2("1", uniqueId = "enrollment-2026", name = "Enrollment Update"))
        waitUntil { viewModel.questions.value != null }
        val screen = DataBindingUtil.inflate<QuestionsListBinding>(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)), R.layout.form_v2_details_fragment, null, false)
        screen.setQuestion(viewModel)
        screen.executePendingBindings()
        return viewModel to screen
    }

    @Test
    fun aFormWithEveryKindOfQuestionIsFilledAndSent() {
        val (viewModel, screen) = open()
        val questions = viewModel.questions.value!!
        // Twelve questions in this fixed order; the assertions below rely on these indexes.
        assertEquals(
            listOf("TextQuestion", "TextQuestion", "ParagraphQuestion", "NumericQuestion", "SingleChoiceQuestion",
                "MultipleChoiceQuestion", "CheckboxQuestion", "SelectionQuestion", "RatingQuestion", "DateTimeQuestion",
                "DateTimeQuestion", "DateTimeQuestion"),
            questions.map { it.javaClass.simpleName })

        // The name is typed into its item, which writes it into the question
        val name = DataBindingUtil.inflate<TextInputBinding>(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)), R.layout.form_question_text_item, null, false)
        // Once the item is bound, setText on its field writes "Ana Ruiz" into the question, so the
        // name reaches the view model only through the binding.
        name.setItem(questions[0] as Question.TextQuestion)
        name.executePendingBindings()
        name.inputEditText.setText("Ana Ruiz")
        (questions[2] as Question.ParagraphQuestion).answer = "ruiz@example.com"
        (questions[3] as Question.NumericQuestion).answer = "555-0100"
        (questions[4] as Question.SingleChoiceQuestion).options[1].selected = true
        (questions[5] as Question.MultipleChoiceQuestion).options[2].selected = true
        (questions[6] as Question.CheckboxQuestion).options.let { it[0].selected = true; it[2].selected = true }
        (questions[7] as Question.SelectionQuestion).options[1].selected = true
        (questions[9] as Question.DateTimeQuestion).dateValue = "2026-09-01"
        (questions[10] as Question.DateTimeQuestion).timeValue = "3:15 PM"

        screen.saveButton.performClick()
        // submitError is set once the submission finishes; false marks success.
        waitUntil { viewModel.submitError.value != null }

        assertEquals(false, viewModel.submitError.value!!.peekContent())
        // Responses are keyed by form id "1", and exactly one submission is expected.
        val sent = server.forms.responses["1"]!!.single().map { it.asJsonObject }
        // In the fixture, question index i has element id 11 + i, and option k has choice id
        // element × 10 + k + 1. For example, options[1] of element 15 gives 152, and options[0]
        // and options[2] of element 17 give 171 and 173.
        fun text(element: Int) = sent.single { it.get("element_id").asInt == element }.get("answer_text").asString
        fun choices(element: Int) = sent.filter { it.get("element_id").asInt == element }.map { it.get("element_choice_id").asInt }
        assertEquals("Ana Ruiz", text(11))
        assertEquals("ruiz@example.com", text(13))
        assertEquals("555-0100", text(14))
        assertEquals(listOf(152), choices(15))
        assertEquals(listOf(163), choices(16))
        assertEquals(listOf(171, 173), choices(17))
        assertEquals(listOf(182), choices(18))
        assertEquals("2026-09-01", text(20))
        // Only the prefix is compared, because the sent time has more text after "3:15 PM ".
        assertEquals(true, text(21).startsWith("3:15 PM "))
        // Unanswered questions send nothing
        assertEquals(emptyList<Int>(), sent.map { it.get("element_id").asInt }.filter { it in listOf(12, 19, 22) })
    }

    @Test
    fun aFormThatCannotBeLoadedStopsLoading() {
        signIn()
        select(12)
        val viewModel = app.appComponent.viewModelProviderFactory().create(FormDetailsViewModel::class.java)
        viewModel.loadForm(FormV2("404", uniqueId = "missing", name = "Missing"))
        // Waits for loading to stop rather than for questions, since a failed load never sets
        // them.
        waitUntil { viewModel.isLoading.value == false }

        assertEquals(false, viewModel.isLoading.value)
        assertNull(viewModel.questions.value)
    }

    @Test
    fun requiredQuestionsLeftEmptyAreMarkedAndNothingIsSent() {
        val (viewModel, screen) = open()
        (viewModel.questions.value!![2] as Question.ParagraphQuestion).answer = "ruiz@example.com"

        // Only the paragraph is answered, so the required name and single-choice questions stay
        // empty. Idling runs the validation the click posts.
        screen.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Errors are listed by list position (0 and 4) and question id (11 and 15).
        // firstErrorEvent points at the earliest one. No submission is made, so submitError stays
        // null and the backend stores no response for form "1".
        assertEquals(listOf(0, 4), viewModel.questionErrors.value!!.map { it.position })
        assertEquals(listOf(11, 15), viewModel.questionErrors.value!!.map { it.question.id })
        assertEquals(11, viewModel.firstErrorEvent.value!!.peekContent().question.id)
        assertNull(viewModel.submitError.value)
        assertNull(server.forms.responses["1"])
    }
}
