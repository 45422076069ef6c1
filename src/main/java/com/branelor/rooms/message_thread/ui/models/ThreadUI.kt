/*
 * Describes a message thread as a parcelable value made of an id, a participant list and a wards
 * string, and derives display data from the participants. The thread name joins the participants'
 * full names after sorting them by natural string order, and the role comes from the first
 * participant.
 */
package com.branelor.rooms.message_thread.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.j_2
import com.branelor.southeastky.R
import kotlinx.parcelize.Parcelize
import participants.ParticipantUI
import java.util.Comparator

@Keep
@Parcelize
data class ThreadUI(
    val id: String,
    val participants: List<ParticipantUI>,
    val wards: String = ""
) : Parcelable {

    val isGroupChat: Boolean
        get() = !j_2.u(participants)

    /**
     * An empty list falls back to the student type string resource; otherwise the first
     * participant's role is returned, so the order of the list matters.
     */
    fun participantRole(): Int =
        participants.takeIf { it.isNotEmpty() }?.first()?.role ?: R.string.student_type

    /**
     * joinToString uses its default ", " separator, so participants named "B" and "A" give "A, B".
     */
    fun threadName(): String =
        participants.sortedWith(ParticipantComparator()).joinToString(transform = ParticipantNameSelector)

    private object ParticipantNameSelector : (ParticipantUI) -> String {
        override fun invoke(participant: ParticipantUI) = participant.fullName()
    }

    // Orders participants by their full name.
    private class ParticipantComparator : Comparator<ParticipantUI> {
        override fun compare(participant1: ParticipantUI, participant2: ParticipantUI): Int {
            return compareValues(participant1.fullName(), participant2.fullName())
        }
    }
}
