/*
 * Checks loading and sending a legacy form against the test server through the app's forms
 * gateway. load reads form 7 with FormListSource. send rebuilds the inputs with FormLayoutBuilder,
 * copies each input's value into a BodyMap under its field name, and submits it with
 * FormSubmitSource. Both wait on the source's flow for the first Resource that is no longer
 * loading. The tests then read server.forms.submissions, keyed by form id, to see what was kept,
 * or that nothing was.
 */
package app.forms.data

import android.view.ContextThemeWrapper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.BodyMap
import app.di3.Resource
import app.media.forms.FormLayoutBuilder
import backend.StandInTest
import com.branelor.southeastky.R
import form.Form
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Legacy (v1) forms: the forms screen's view model waits on the main screen, so these go through its gateway. */
@RunWith(RobolectricTestRunner::class)
class FormsGatewayTest : StandInTest() {

    /**
     * Holds for both success and error, so first() stops at whichever result follows loading.
     */
    private fun <T> Resource<T>.settled() = this !is Resource.ResourceLoading

    private fun load(): Form = runBlocking {
        // data!! fails the test if the settled result carries no form.
        FormListSource(app.appComponent.formsGatewayProvider.get(), "v1/forms/7.json").flow.first { it.settled() }.data!!
    }

    /** Builds the form's inputs as the forms screen does, types [answers] into them and sends what they hold. */
    private fun send(form: Form, answers: Map<String, String>): Resource<Any> {
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val layout = ConstraintLayout(context).apply { addView(View(context).apply { id = View.generateViewId() }) }
        val builder = FormLayoutBuilder(context, layout, form.fontColor)
        form.fields.forEach {
            builder.createLabel(it, true, true)
            // Fields missing from answers are set to an empty string, so every field still gets an
            // input.
            builder.createInputField(it, true).setText(answers[it.name].orEmpty())
        }
        val body = BodyMap<String, Any>()
        // zip pairs fields with inputViews by position. This relies on the builder adding one
        // input per field, in field order; any unmatched trailing entries are dropped.
        form.fields.zip(builder.inputViews).forEach { (field, input) -> body[field.name] = input.getValue() }
        return runBlocking {
            FormSubmitSource(app.appComponent.formsGatewayProvider.get(), form.url, body).flow.first { it.settled() }
        }
    }

    @Test
    fun aFilledFormReachesTheSchool() {
        val form = load()
        assertEquals("Lunch Account Request", form.name)
        assertEquals(listOf("student_name", "parent_email", "phone", "grade", "notes"), form.fields.map { it.name })
        assertEquals(listOf("Choose a grade", "9", "10", "11", "12"),
            form.fields[3].let { listOf(it.description) + it.items.map { item -> item.name } })

        // phone and grade get no answer. phone is then expected to be kept as an empty string.
        val result = send(form, mapOf("student_name" to "Ana Ruiz", "parent_email" to "ruiz@example.com", "notes" to "No nuts"))

        assertTrue(result is Resource.ResourceSuccess)
        // single() also checks that exactly one submission was kept for form 7.
        val kept = server.forms.submissions["7"]!!.single()
        assertEquals("Ana Ruiz", kept.get("student_name").asString)
        assertEquals("No nuts", kept.get("notes").asString)
        assertEquals("", kept.get("phone").asString)
    }

    @Test
    fun aRequiredFieldLeftEmptyIsRefused() {
        val result = send(load(), mapOf("student_name" to "Ana Ruiz"))

        assertTrue(result is Resource.ResourceError)
        // A refused send keeps nothing, so form 7 has no entry in submissions at all.
        assertNull(server.forms.submissions["7"])
    }
}
