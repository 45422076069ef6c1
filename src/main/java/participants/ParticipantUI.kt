/*
 * Parcelable participant record whose fullName joins the first and last names.
 */
package participants

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParticipantUI(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatar: String,
    val role: Int
) : Parcelable {

    /**
     * An empty lastName leaves a trailing space.
     */
    fun fullName() = "$firstName $lastName"
}
