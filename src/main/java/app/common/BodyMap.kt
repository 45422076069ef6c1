package app.common

/** JSON object body of a form submission: field name to value. */
typealias BodyMap<K, V> = HashMap<K, V>
