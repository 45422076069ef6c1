/*
 * Navigation directions to the form details screen that carry one form. The arguments bundle
 * stores the form under "form", and it is stored as a Parcelable or a Serializable depending on
 * which one FormV2 implements. Equality and hashing depend only on the form.
 */
package app.athletics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import com.branelor.southeastky.R
import java.io.Serializable

class FormV2DetailsArgs(
    public val form: FormV2
) : NavDirections {
  public override val actionId: Int = R.id.action_formsV2List_to_formV2DetailsFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both is stored as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
        result.putParcelable("form", this.form as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
        result.putSerializable("form", this.form as Serializable)
      } else {
        // Thrown each time arguments is read if FormV2 implements neither interface.
        throw UnsupportedOperationException(FormV2::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A different runtime class is never equal, even a subclass.
    if (other == null || other::class.java != this::class.java) return false
    other as FormV2DetailsArgs
    if (this.form != other.form) return false
    return true
  }

  /**
   * Matches equals, which compares only the form.
   */
  public override fun hashCode(): Int = form.hashCode()

  public override fun toString(): String =
      "ActionFormsV2ListToFormV2DetailsFragment(form=$form)"
}
