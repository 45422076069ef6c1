/*
 * Defines the four cache policies and a settings holder that combines a policy with a duration, a
 * nullable time unit and a stale-data flag.
 */
package cache.policy

import java.util.concurrent.TimeUnit

@Suppress("RedundantVisibilityModifier", "ClassName", "unused")
class CacheOptions {

	@Suppress("unused")
	enum class CachePolicy { CACHE_ONLY, NETWORK_ONLY, CACHE_FIRST, NETWORK_FIRST }

	class CacheSettings(val policy: CachePolicy, val duration: Long, unit: TimeUnit?, val allowStale: Boolean) {
		// The given unit, used to interpret the duration
		val unit: TimeUnit? = unit
	}

	companion object {
		/**
		 * A network-only policy with zero duration, no unit and stale data not allowed.
		 */
		val DEFAULT = CacheSettings(CachePolicy.NETWORK_ONLY, 0, null, false)
	}
}
