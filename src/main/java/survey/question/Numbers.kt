package survey.question

/** True when this number is zero. */
fun Int.isZero(): Boolean = this == 0
