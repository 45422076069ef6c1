/*
 * Holds a message recipient's display data and flattens it into an Android Parcel so it can pass
 * between components. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them: six strings, then role as an int, then wards.
 */
package com.branelor.rooms.message_thread.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import com.branelor.southeastky.R

@Keep
data class RecipientUI(
    val id: String = "",
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val email: String = "",
    val role: Int = R.string.student_type,
    val wards: String = ""
) : Parcelable {

    /**
     * Computed once at construction; an empty name part still leaves the separating space, so
     * "Ana" and "" give "Ana ".
     */
    val fullName = listOf(firstName, lastName).joinToString(" ")
    val placeHolderBackgroundColor = R.color.tan10
    val placeHolderFontColor = R.color.purpleEggplant
    /**
     * Declared outside the constructor, so it is neither parceled nor part of data-class equality,
     * and a restored copy starts unselected.
     */
    val isSelected = ObservableBoolean(false)

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatarUrl)
        parcel.writeString(email)
        // Role is stored as a string resource id, not as text.
        parcel.writeInt(role)
        parcel.writeString(wards)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipientUI> {
            override fun createFromParcel(parcel: Parcel): RecipientUI {
                return RecipientUI(parcel)
            }

            override fun newArray(size: Int): Array<RecipientUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
