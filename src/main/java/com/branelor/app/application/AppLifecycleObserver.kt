/*
 * Exposes a read-only flag that becomes true on ON_START and false on ON_STOP; it stays false
 * until the first start event arrives.
 */
package com.branelor.app.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Follows whether the app is in the foreground.
 */
class AppLifecycleObserver : LifecycleObserver {

    var isInForeground = false
        private set

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        isInForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        isInForeground = false
    }
}
