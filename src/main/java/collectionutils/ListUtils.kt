package collectionutils

/**
 * Null items join as empty, giving just prefix plus postfix. A null separator, prefix, postfix or
 * truncated falls back to its default even with its bit clear. Limit -1 means no limit.
 */
object ListUtils {

    /**
     * [Iterable.joinToString] for the binding classes; each bit of [defaults] leaves one argument
     * at its default value (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated).
     */
    @JvmStatic
    fun <T> joinToString(
        items: Iterable<T>?,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        limit: Int,
        truncated: CharSequence?,
        transform: ((T) -> CharSequence)?,
        defaults: Int
    ): String = (items ?: emptyList()).joinToString(
        separator = if (defaults and 1 != 0 || separator == null) ", " else separator,
        prefix = if (defaults and 2 != 0 || prefix == null) "" else prefix,
        postfix = if (defaults and 4 != 0 || postfix == null) "" else postfix,
        limit = if (defaults and 8 != 0) -1 else limit,
        truncated = if (defaults and 16 != 0 || truncated == null) "..." else truncated,
        transform = transform
    )
}
