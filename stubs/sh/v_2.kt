// Stands in for datatransport's SQLiteEventStore (R8-renamed sh.v_2): the members the app's merged listener reaches are package-private in the library.
package sh

/** The event store's wall clock and the step it runs on its database. */
class v_2 {

    /** The wall clock the store stamps its uploads with. */
    @JvmField
    val u = WallClock()

    class WallClock {
        fun a(): Long = System.currentTimeMillis()
    }

    /** A step run on the store's database. */
    fun interface b_2<T, U> {
        fun a(input: T): U
    }
}
