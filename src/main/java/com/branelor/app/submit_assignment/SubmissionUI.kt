/*
 * Holds one student's submission to an assignment as display data and lets it move between Android
 * components as a Parcelable. writeToParcel writes every field in a fixed order, with the nested
 * ContentUI written in the middle, and SubmissionUICreator reads them back in that same order. Any
 * field added, removed or reordered must change both sides together.
 */
package com.branelor.app.submit_assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SubmissionUI(
    val id: String = "",
    val classId: String = "",
    val studentId: String = "",
    val assignmentId: String = "",
    val reviewed: Boolean = false,
    val turnedIn: Boolean = false,
    val grade: String = "",
    val draftGrade: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val turnedInAtFormat: String = "",
    val turnedInDate: String = "",
    val turnedInTime: String = "",
    val turnedInAt: String = "",
    val reviewedAt: String = "",
    val content: ContentUI = ContentUI(),
    val feedback: String = "",
    val studentName: String = ""
) : Parcelable {

    fun getFormattedTurnedInDate(): String {
        // turnedInAtFormat is the format pattern, with date and time as its two arguments; for
        // example, the pattern "%s %s" gives the date, a space, then the time.
        return turnedInAtFormat.format(turnedInDate, turnedInTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(classId)
            writeString(studentId)
            writeString(assignmentId)
            // Booleans are stored as the ints 1 or 0, and the reader turns any nonzero int back
            // into true.
            writeInt(if (reviewed) 1 else 0)
            writeInt(if (turnedIn) 1 else 0)
            writeString(grade)
            writeString(draftGrade)
            writeString(createdAt)
            writeString(updatedAt)
            writeString(turnedInAtFormat)
            writeString(turnedInDate)
            writeString(turnedInTime)
            writeString(turnedInAt)
            writeString(reviewedAt)
            // The nested content writes its own fields inline, so ContentUI.CREATOR must consume
            // exactly those values before feedback is read.
            content.writeToParcel(out, flags)
            writeString(feedback)
            writeString(studentName)
        }
    }

    class SubmissionUICreator : Parcelable.Creator<SubmissionUI> {
        /**
         * Each readString()!! throws if a null string is met; writeToParcel only writes the
         * non-null String fields.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SubmissionUI(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0,
                readInt() != 0,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                ContentUI.CREATOR.createFromParcel(this),
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubmissionUI?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmissionUI> = SubmissionUICreator()
    }
}
