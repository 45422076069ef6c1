/*
 * Builds the navigation step from the forms list to the details screen, packing the chosen FormV2
 * into a new Bundle under the key form each time arguments is read.
 */
package app.factories2

import android.os.Bundle
import android.os.Parcelable
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import com.branelor.southeastky.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class FormDetailsNavAction(
    val form: FormV2,
) : NavDirections {
    override val actionId = R.id.action_formsV2List_to_formV2DetailsFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on the class, not on the value: Parcelable is chosen if FormV2 is both, and
        // if FormV2 is neither, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
            result.putParcelable("form", this.form as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
            result.putSerializable("form", this.form as Serializable)
        } else {
            throw UnsupportedOperationException(FormV2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override fun toString(): String {
        return "ActionFormsV2ListToFormV2DetailsFragment(form=$form)"
    }
}
