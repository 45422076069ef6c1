/*
 * Acts as a Gson object constructor that builds a fresh TreeMap on each construct call, and also
 * implements m0_2 through a().
 */
package app.defaults

import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import ri.z9_2
import app.ui.binding3.m0_2
import app.ui.binding3.n0_2
import app.ui.binding3.o0_2
import java.util.TreeMap

open class DefaultValueProvider : ObjectConstructor<Any>, m0_2 {

    constructor()

    constructor(c: ConstructorConstructor)

    override fun a(): Any {
        val flags: n0_2 = o0_2.b
        return z9_2.u.a().u().toInt()
    }

    /**
     * Keys are kept sorted by natural order, so they must be mutually Comparable or put throws
     * ClassCastException.
     */
    override fun construct(): Any {
        return TreeMap<Any, Any>()
    }

    companion object {
        /**
         * JvmField exposes the shared instance as a static field to Java callers.
         */
        @JvmField
        val instance = DefaultValueProvider()
    }

}
