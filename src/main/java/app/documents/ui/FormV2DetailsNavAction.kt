/*
 * Navigation action that carries one FormV2 to the destination bound to actionId. Each read of
 * arguments builds a new Bundle that stores the form under "form". Equality and hashing depend
 * only on the form.
 */
package app.documents.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import com.branelor.southeastky.R
import java.io.Serializable

class FormV2DetailsNavAction(
    val form: FormV2,
) : NavDirections {
    override val actionId = R.id.action_formsV2List_to_formV2DetailsFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked first, so a type that is both Parcelable and Serializable is
            // stored as Parcelable. A type that is neither throws on every read.
            if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
                bundle.putParcelable("form", form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
                bundle.putSerializable("form", form as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FormV2::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as FormV2DetailsNavAction
        if (form != other.form) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is the form's own hash, which matches equals comparing only the form.
        var result = form.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionFormsV2ListToFormV2DetailsFragment(form=$form)"
    }
}
