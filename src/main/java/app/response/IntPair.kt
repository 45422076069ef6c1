/*
 * Holder for two Int values. It is not a data class, so instances compare by reference.
 */
package app.response

class IntPair(
    val first: Int,
    val second: Int
)
