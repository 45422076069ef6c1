/*
 * Extensions that turn a null Boolean or Long into a fixed default, false or one.
 */
package extensions

fun Boolean?.orDefaultFalse(): Boolean = this ?: false

/**
 * A null count becomes 1 rather than 0, so a caller dividing by or counting from it never sees
 * zero.
 */
fun Long?.orMakeOne(): Long = this ?: 1L
