/*
 * Lifecycle observer that keeps the host's isStarted flag in step with the owner's start and stop
 * events.
 */
package app.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityObserver implements LifecycleEventObserver {
    public final VisibilityHost host;

    public VisibilityObserver(VisibilityHost visibilityHost) {
        this.host = visibilityHost;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        VisibilityHost host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Other events leave the flag as it is, so after ON_PAUSE the host still counts as started
        // until ON_STOP arrives.
        Intrinsics.checkNotNullParameter(owner, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");
        // The host counts as started between ON_START and ON_STOP
        if (event == Lifecycle.Event.ON_START) {
            host.isStarted = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            host.isStarted = false;
        }
    }
}
