package strings

/**
 * A set defaults bit overrides its argument, e.g. defaults 6 searches from 0, case-sensitive.
 */
object StringExtensions {

    /** [CharSequence.indexOf] for the binding classes; bit 2 of [defaults] starts at 0, bit 4 matches case. */
    @JvmStatic
    fun indexOf(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, defaults: Int): Int =
        text.indexOf(
            string,
            if (defaults and 2 != 0) 0 else startIndex,
            if (defaults and 4 != 0) false else ignoreCase
        )
}
