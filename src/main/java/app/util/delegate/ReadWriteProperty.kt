package app.util.delegate

import mn.KProperty

interface ReadWriteProperty<T, V> {
    fun setValue(thisRef: T, property: KProperty<*>, value: V)
    fun getValue(thisRef: T, property: KProperty<*>): V
}
