package androidx.lifecycle

// The app's null-safe helpers of [j_2] in extension form

/** true when the number is zero or not set */
fun Int?.n(): Boolean = j_2.n(this)

/** true when the number is set and greater than zero */
fun Int?.p(): Boolean = j_2.p(this)

/** isNotNullOrEmpty */
fun CharSequence?.s(): Boolean = j_2.s(this)

/** orZero */
fun Int?.z(): Int = j_2.z(this)
