/*
 * Provides a main-thread coroutine dispatcher that forwards dispatching, immediate lookup and
 * delay scheduling to a wrapped dispatcher stored in a ConcurrentHolder. Each call reads the
 * holder's value again, so assigning a new holder redirects every later call. When the wrapped
 * dispatcher cannot schedule delays, delays and timeouts go to DefaultDelay instead. The holder
 * counts reads in progress and records an exception rather than throwing when a read overlaps a
 * write.
 */
package app.dispatch

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.MainCoroutineDispatcher

class MainDispatcher(dispatcher: CoroutineDispatcher) : MainCoroutineDispatcher(), Delay {
    /**
     * The name Dispatchers.Main appears only in the exception message recorded by the holder.
     */
    var delegate = ConcurrentHolder(dispatcher, "Dispatchers.Main")

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        delegate.value.dispatch(context, block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        delegate.value.dispatchYield(context, block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return delegate.value.isDispatchNeeded(context)
    }

    /**
     * A delegate that is not itself a main dispatcher has no immediate variant, so this dispatcher
     * is returned instead.
     */
    override val immediate: MainCoroutineDispatcher
        get() = (delegate.value as? MainCoroutineDispatcher)?.immediate ?: this

    // Falls back to the default delay when the delegate cannot schedule delays itself.
    val delay: Delay
        get() = (delegate.value as? Delay) ?: DefaultDelay

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        delay.scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val delay = delegate.value as? Delay
        // Applies the same fallback as the delay property, so timeouts and delayed resumes go to
        // the same scheduler.
        return if (delay == null) DefaultDelay.invokeOnTimeout(timeMillis, block, context) else delay.invokeOnTimeout(timeMillis, block, context)
    }

    // Holds a value and records reads that happen while a write is in progress.
    class ConcurrentHolder<T>(value: T, val name: String) {
        companion object {
            val readersUpdater: AtomicIntegerFieldUpdater<ConcurrentHolder<*>> = AtomicIntegerFieldUpdater.newUpdater(ConcurrentHolder::class.java, "readers")

            init {
                AtomicIntegerFieldUpdater.newUpdater(ConcurrentHolder::class.java, "isWriting")
                AtomicReferenceFieldUpdater.newUpdater(ConcurrentHolder::class.java, Any::class.java, "exceptionWhenReading")
            }
        }

        @Volatile
        private var _value: Any? = value

        @Volatile
        private var readers = 0
        @Volatile
        private var isWriting = 0
        @Volatile
        private var exceptionWhenReading: Any? = null

        @Suppress("UNCHECKED_CAST")
        val value: T
            get() {
                // The count rises before the flag check and falls only after the value is read, so
                // it stays above zero for the whole read; two overlapping reads take it to 2 and
                // then back to 0.
                readersUpdater.incrementAndGet(this)
                if (isWriting != 0) {
                    // The problem is only stored; the read still goes on and returns the current
                    // value.
                    exceptionWhenReading = IllegalStateException("$name is used concurrently with setting it")
                }
                val value = _value as T
                readersUpdater.decrementAndGet(this)
                return value
            }

    }
}
