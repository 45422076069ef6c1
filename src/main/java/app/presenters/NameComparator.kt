/*
 * Orders participants by first name only; non-ParticipantDTO elements throw ClassCastException.
 */
package app.presenters

import app.chat.dto.ParticipantDTO

class NameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ParticipantDTO).firstName, (o2 as ParticipantDTO).firstName)
    }
}
