/*
 * Property delegate holding one value whose writes a subclass can veto through beforeChange; reads
 * return the stored value.
 */
package app.util.delegate

import kotlin.reflect.KProperty

abstract class ObservableDelegate<V>(initialValue: V) : ReadWriteProperty<Any?, V> {

    var value: V = initialValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // A false result leaves the old value in place.
        if (!beforeChange(property, this.value, value)) return
        this.value = value
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true
}
