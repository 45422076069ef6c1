package app.di3

import androidx.lifecycle.Observer

/**
 * Observer of [Event]s that calls [onEventUnhandledContent] only for content not handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        // Content that was already handled is dropped silently; use peekContent to read it anyway.
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
