/*
 * Navigation action that takes one FormV2 from the forms list to its details screen; each read of
 * arguments builds a new Bundle holding the form under the "form" key.
 */
package app.dining

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import com.branelor.southeastky.R
import java.io.Serializable

data class ActionFormsV2ListToFormV2DetailsFragment(
    val form: FormV2
) : NavDirections {
    override val actionId: Int = R.id.action_formsV2List_to_formV2DetailsFragment

    @Suppress("CHECKCAST", "UNCHECKED_CAST")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The branch depends on FormV2's declared class, not on the instance, and a class
        // implementing neither interface makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
            result.putParcelable("form", form as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
            result.putSerializable("form", form as Serializable)
        } else {
            throw UnsupportedOperationException(
                FormV2::class.java.name + " must implement Parcelable or Serializable or must be an" +
                    " Enum."
            )
        }
        return result
    }
}
