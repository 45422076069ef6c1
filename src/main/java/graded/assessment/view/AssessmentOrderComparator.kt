/*
 * Comparator that orders question results by their position strings, read as integers so that "2"
 * sorts before "10". compareValues puts null first, so any position that does not parse as an
 * integer sorts before every numeric one.
 */
package graded.assessment.view

import app.teacher.QuestionResultItem

class AssessmentOrderComparator<T : QuestionResultItem> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(o1.question.position.toIntOrNull(), o2.question.position.toIntOrNull())
    }
}
