// Stands in for a Play-services measurement phenotype flag holder (R8-renamed ri.z9_2), which no registry serves.
package ri

/** The measurement flags, at their default values (no flag service is reached). */
class z9_2 private constructor() {

    fun q(): Long = 0L

    fun u(): Long = 0L

    class Supplier {
        fun a(): z9_2 = INSTANCE
    }

    companion object {
        private val INSTANCE = z9_2()

        @JvmField
        val u = Supplier()
    }
}
