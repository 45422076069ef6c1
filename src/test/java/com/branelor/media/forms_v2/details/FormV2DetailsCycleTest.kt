/*
 * Opens a form from the high school's forms list, fills in its questions, and checks what reaches
 * the server's recorded form responses, or what errors the screen marks. `openForm` steps through
 * navigation and waits at each destination. `layOut` gives a RecyclerView a fixed size so that
 * view holders exist to inspect or click. Tests read answers through view holders found by adapter
 * position. After an error pass they lay the list out again, so the holders are rebound before
 * they are checked.
 */
package com.branelor.media.forms_v2.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.models.SectionType
import backend.MainScreenTest
import com.branelor.media.forms_v2.ui.FormsV2ListFragment
import com.branelor.southeastky.R
import form3.FormUI
import formdetails.FormQuestionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Forms v2 (J17): a form opened from the school's forms list is filled in question by question and sent. */
@RunWith(RobolectricTestRunner::class)
class FormV2DetailsCycleTest : MainScreenTest() {

    /**
     * The current screen is taken to be the last fragment in the nav host's child fragment
     * manager.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * Robolectric does not lay out views by itself. Measuring and laying the list out at an exact
     * 1080 by 1920 px makes it create and bind its rows.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** Opens the high school's forms section and, from its list, the form at [position]: by default the field trip permission (one required question). */
    private fun openForm(position: Int = 1): FormV2DetailsFragment {
        val organizations = openSchool(12)
        waitFor { organizations.currentOrganization.value.id == 12L }
        organizations.selectTab(organizations.currentOrganization.value.sections.first { it.type == SectionType.FORMSV2 }.id)
        waitFor { destination() == R.id.formsV2List }

        val list = screen() as FormsV2ListFragment
        // The test waits for all three rows before laying out the list, so each row's child index
        // matches its position while the list is at the top.
        waitFor { list.binding().recyclerView.adapter?.itemCount == 3 }
        assertEquals(listOf("Enrollment Update", "Field Trip Permission", "Athletics Physical Form"),
            list.viewModel.pagedItems.value!!.map { (it as FormUI).title })
        layOut(list.binding().recyclerView)
        // Position 1 is the second row and position 0 is the first. The row is clicked as a view,
        // as a tap would.
        list.binding().recyclerView.getChildAt(position).performClick()
        waitFor { destination() == R.id.formV2DetailsFragment }

        val details = screen() as FormV2DetailsFragment
        // The details screen counts as ready once its questions have loaded, and the name item is
        // read only after that.
        waitFor { details.viewModel.questions.value != null }
        return details
    }

    /**
     * The first adapter position is expected to be a text question, and the cast fails if it is
     * not.
     */
    private fun nameItem(details: FormV2DetailsFragment) =
        details.binding().questionsList.findViewHolderForAdapterPosition(0) as FormQuestionAdapter.TextQuestionViewHolder

    @Test
    fun aFilledFormIsSentFromItsScreen() {
        val details = openForm()
        assertEquals("Field Trip Permission", details.binding().title.text.toString())
        assertEquals(app.getString(R.string.submit), details.binding().saveButton.text.toString())
        nameItem(details).binding.inputEditText.setText("Ana Ruiz")

        details.binding().saveButton.performClick()
        waitFor { server.forms.responses["2"] != null && destination() == R.id.formsV2List }

        // The single response recorded under key "2" is expected to hold exactly one answer
        // object, carrying the element id and the typed text.
        val sent = server.forms.responses["2"]!!.single().single().asJsonObject
        assertEquals(31, sent.get("element_id").asInt)
        assertEquals("Ana Ruiz", sent.get("answer_text").asString)
        assertEquals(R.id.formsV2List, destination())
    }

    @Test
    fun aRequiredQuestionLeftEmptyIsMarkedAndNothingIsSent() {
        val details = openForm()

        details.binding().saveButton.performClick()
        waitFor { details.viewModel.questionErrors.value != null }
        // The list is laid out again after the errors arrive, so the name item's holder is rebound
        // and shows its error.
        layOut(details.binding().questionsList)

        assertEquals(app.getString(R.string.field_required_label), nameItem(details).binding.inputLayout.error.toString())
        assertNull(server.forms.responses["2"])
        assertEquals(R.id.formV2DetailsFragment, destination())
    }

    @Test
    fun aRequiredChoiceLeftOpenIsMarkedUnderItsTitleAndTheChosenAnswerIsSent() {
        val details = openForm(0)
        nameItem(details).binding.inputEditText.setText("Ana Ruiz")
        details.binding().saveButton.performClick()
        waitFor { details.viewModel.questionErrors.value != null }
        layOut(details.binding().questionsList)

        // A local function fetches the view holder again at each use, because each layout may
        // replace it.
        fun busRider() = details.binding().questionsList.findViewHolderForAdapterPosition(4) as FormQuestionAdapter.SingleSelectionViewHolder
        assertEquals("Bus rider? *", busRider().binding.descriptionView.text.toString())
        assertEquals(View.VISIBLE, busRider().binding.titleView.visibility)
        // For a choice question the required message replaces the title view's text, while the
        // description keeps the question with its asterisk.
        assertEquals(app.getString(R.string.field_required_label), busRider().binding.titleView.text.toString())
        assertNull(server.forms.responses["1"])

        busRider().binding.radioGroup.getChildAt(0).performClick()
        layOut(details.binding().questionsList)
        assertEquals("Bus rider? *", busRider().binding.descriptionView.text.toString())
        details.binding().saveButton.performClick()
        waitFor { server.forms.responses["1"] != null }
        // The chosen answer is expected to be the second entry of the single recorded response,
        // and its choice id is checked.
        assertEquals(151, server.forms.responses["1"]!!.single()[1].asJsonObject.get("element_choice_id").asInt)
    }
}
