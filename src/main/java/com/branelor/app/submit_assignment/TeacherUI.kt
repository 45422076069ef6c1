/*
 * Parcelable teacher record; every field defaults to an empty string.
 */
package com.branelor.app.submit_assignment

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TeacherUI(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val userId: String = ""
) : Parcelable {
    /**
     * With both names empty this yields a single space.
     */
    val fullName get() = "$firstName $lastName"
}
