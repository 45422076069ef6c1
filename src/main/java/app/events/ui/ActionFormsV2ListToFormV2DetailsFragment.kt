package app.events.ui

import android.os.Bundle
import android.os.Parcelable

import com.branelor.media.forms_v2.provider.domain.models.FormV2
import com.branelor.southeastky.R

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * Navigation action from the forms list to the details screen, carrying one form.
 */
class ActionFormsV2ListToFormV2DetailsFragment(
    val form: FormV2
) : NavDirections {
    override val actionId = R.id.action_formsV2List_to_formV2DetailsFragment

    /**
     * @return A [Bundle] object with the arguments
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on the declared class, not the instance; Parcelable wins when both apply.
        if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
            result.putParcelable("form", this.form as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
            result.putSerializable("form", this.form as Serializable)
        } else {
            // Thrown on every read of arguments if FormV2 implements neither interface.
            throw UnsupportedOperationException(
                FormV2::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * @return The navigation action ID
     */
    fun b(): Int = actionId

    /**
     * @return A human-readable representation of this class
     */
    override fun toString(): String {
        return "ActionFormsV2ListToFormV2DetailsFragment(form=$form)"
    }

    /**
     * @return A hash code for this object
     */
    override fun hashCode(): Int {
        // Hash and equality depend only on form, so two actions with equal forms compare equal.
        return form.hashCode()
    }

    /**
     * @return True if the values of two [ActionFormsV2ListToFormV2DetailsFragment] instances are equal
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionFormsV2ListToFormV2DetailsFragment) return false

        if (form != other.form) return false
        return true
    }
}
