// Stands in for a Play-services measurement flag source (R8-repackaged as app.flags.FlagSource), which no registry serves.
package app.flags

/** A flag source whose flag keeps its default value (no flag service is reached). */
class FlagSource private constructor() {

    fun get(): Flag = Flag

    object Flag {
        fun value(): Any? = null
    }

    companion object {
        @JvmField
        val instance = FlagSource()
    }
}
