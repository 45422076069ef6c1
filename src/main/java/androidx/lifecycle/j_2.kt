package androidx.lifecycle

/**
 * The app's null-safe helpers for nullable numbers, flags, strings and lists.
 */
object j_2 {
    /** orZero */
    @JvmStatic
    fun z(value: Int?): Int = value ?: 0

    /** orZero */
    @JvmStatic
    fun A(value: Long?): Long = value ?: 0L

    /** orZero */
    @JvmStatic
    fun B(value: Int?): Int = value ?: 0

    /** orZero */
    @JvmStatic
    fun B(value: Double?): Double = value ?: 0.0

    /** orZero */
    @JvmStatic
    fun B(value: Float?): Float = value ?: 0f

    /** orZero */
    @JvmStatic
    fun B(value: Long?): Long = value ?: 0L

    /** orFalse */
    @JvmStatic
    fun C(value: Boolean?): Boolean = value ?: false

    /** true when the number is set and greater than zero */
    @JvmStatic
    fun p(value: Int?): Boolean = value != null && value > 0

    /** true when the number is zero or not set */
    @JvmStatic
    fun n(value: Int?): Boolean = value == null || value == 0

    /** isNotNull */
    @JvmStatic
    fun q(value: Any?): Boolean = value != null

    /** isNotNullOrEmpty */
    @JvmStatic
    fun t(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    /** isNotNullOrEmpty */
    @JvmStatic
    fun s(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    /** isNullOrEmpty */
    @JvmStatic
    fun u(value: Collection<*>?): Boolean = value.isNullOrEmpty()

    /** not equal */
    @JvmStatic
    fun r(first: Any?, second: Any?): Boolean = first != second
}
