/*
 * Opens the high school's forms section from the main screen and checks how the form's fields are
 * built, what a filled form sends, a refused empty required field, and the status text after
 * sending. The fields are rendered as children of the binding's container. The non-null action
 * button shows that rendering has finished. Submissions are read from the server's forms record
 * keyed by form id "7", after the view model's submitting flag has turned false.
 */
package com.branelor.media.forms.ui

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.di3.Resource
import backend.MainScreenTest
import com.branelor.southeastky.R
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Forms v1 (J15): the school's forms section opens from the main screen, builds the form's fields and sends them. */
@RunWith(RobolectricTestRunner::class)
class FormsCycleTest : MainScreenTest() {

    /** Opens the high school's forms section (section 204, linking the seed's form 7) and waits for its fields. */
    private fun openForms(): FormsFragment {
        // openSchool returns the organization repository, whose tab selection then navigates to
        // the forms destination.
        val organizations = openSchool(12)
        organizations.selectTab(204)
        waitFor { activity.navController.currentDestination?.id == R.id.formsFragment }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last() as FormsFragment
        // The action button stays null until the form's fields are built.
        waitFor { screen.actionButton != null }
        return screen
    }

    /** The form's text inputs in the order the form lists its fields. */
    private fun inputs(screen: FormsFragment): List<TextInputEditText> {
        // Only text inputs are kept, in container order, so labels, dropdowns and buttons are
        // skipped.
        val container = screen.requireBinding().container
        return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<TextInputEditText>()
    }

    @Test
    fun aFilledFormReachesTheSchool() {
        val screen = openForms()
        assertEquals("Lunch Account Request", screen.requireBinding().linkText.text.toString())
        val container = screen.requireBinding().container
        // EditText and Button are both TextView subclasses, so they are excluded here to keep only
        // plain labels. The first two labels are left out of the comparison.
        val labels = (0 until container.childCount).map { container.getChildAt(it) }
            .filter { it is TextView && it !is EditText && it !is Button }.map { (it as TextView).text.toString() }
        // The seed form's questions in order, each dropdown with its prompt
        assertEquals(listOf("Student name", "Parent email", "Phone", "Grade", "Choose a grade"), labels.drop(2))
        // The first two inputs are the name and the email; destructuring fails if there are fewer
        // than two.
        val (name, email) = inputs(screen)
        name.setText("Ana Ruiz")
        email.setText("ruiz@example.com")

        screen.actionButton!!.performClick()
        // The test also waits for submitting to end, so that the view model has handled the reply
        // before the record is read.
        waitFor { server.forms.submissions["7"] != null && screen.viewModel.isSubmitting.value == false }

        val kept = server.forms.submissions["7"]!!.single()
        // The submission's values are keyed by each field's snake-case key.
        assertEquals("Ana Ruiz", kept.get("student_name").asString)
        assertEquals("ruiz@example.com", kept.get("parent_email").asString)
    }

    @Test
    fun aRequiredFieldLeftEmptyIsRefused() {
        val screen = openForms()
        // Only the name is filled, so the required email field stays empty.
        inputs(screen).first().setText("Ana Ruiz")

        screen.actionButton!!.performClick()
        waitFor { screen.viewModel.error.value is Resource.ResourceError && screen.viewModel.isSubmitting.value == false }

        assertTrue(screen.viewModel.error.value is Resource.ResourceError)
        // A refused form leaves no record under form 7 at all.
        assertNull(server.forms.submissions["7"])
    }

    @Test
    fun theStatusOverlayTellsThatTheFormWasSent() {
        val screen = openForms()
        val (name, email) = inputs(screen)
        name.setText("Ana Ruiz")
        email.setText("ruiz@example.com")

        screen.actionButton!!.performClick()
        // The status is the binding's action button view, which receives the confirmation text
        // after sending.
        val status = screen.requireBinding().actionButton
        waitFor { status.text.isNotEmpty() }

        assertEquals("Your form has been sent. Thank you!", status.text.toString())
        assertTrue(status.isShown)
    }
}
