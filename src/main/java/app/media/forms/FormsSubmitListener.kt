package app.media.forms

import android.view.View
import app.common.BodyMap
import com.branelor.media.forms.ui.FormsFragment
import form.Form

/** Sends the values of the form's inputs, by field name, to the form's address. */
class FormsSubmitListener(
    private val fragment: FormsFragment,
    private val builder: FormLayoutBuilder,
    private val form: Form
) : View.OnClickListener {

    override fun onClick(view: View) {
        val params = BodyMap<String, Any>()
        // When two inputs share a field name, the later one's value is sent.
        builder.inputViews.forEach { params[it.fieldName] = it.getValue() }
        fragment.viewModel.submitForm(form.url, params)
    }
}
