/*
 * Passes lifecycle events from a LifecycleOwner to an AppLifecycleObserver: ON_START calls
 * onEnterForeground, ON_STOP calls onEnterBackground, and the onAny pass and every other event do
 * nothing. When a MethodCallsLogger is given, each call runs only if its approveCall returns true
 * for that method name.
 */
package com.branelor.app.application;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for AppLifecycleObserver.
 */
public class AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Target of every callback, set once in the constructor.
     */
    public final AppLifecycleObserver mReceiver;

    public AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass is ignored, so the observer is only reached through the specific event
        // pass.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onEnterForeground", 1)) {
                mReceiver.onEnterForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onEnterBackground", 1)) {
                mReceiver.onEnterBackground();
            }
            return;
        }
    }
}
