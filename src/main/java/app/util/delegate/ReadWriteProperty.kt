/*
 * Contract for delegates that read and write a property's value.
 */
package app.util.delegate

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> {
    fun setValue(thisRef: T, property: KProperty<*>, value: V)
    fun getValue(thisRef: T, property: KProperty<*>): V
}
