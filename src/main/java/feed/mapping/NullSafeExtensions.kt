/*
 * Null-to-default extensions for mapping: false, zero or an empty string.
 */
package feed.mapping

fun Boolean?.notNull(): Boolean = this ?: false

/**
 * Unlike orMakeOne, a null Long becomes 0 here.
 */
fun Long?.notNull(): Long = this ?: 0L

fun String?.notNullStr(): String = this ?: ""
