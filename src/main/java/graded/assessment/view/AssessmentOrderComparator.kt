package graded.assessment.view

import teacher.GradedItem

class AssessmentOrderComparator<T : GradedItem> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(o1.question.order.toInt(), o2.question.order.toInt())
    }
}
