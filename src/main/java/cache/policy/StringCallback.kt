package cache.policy

/**
 * Single-method callback that receives one non-null string.
 */
interface StringCallback {
	fun deliver(value: String)
}
