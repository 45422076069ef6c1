/*
 * Hands each animation frame's ValueAnimator to a Kotlin one-argument function, so a function
 * value can act as an update listener.
 */
package app.menu.schools;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {

    public final Function1 callback;

    public AnimatorUpdateForwarder(Function1 consumer) {
        this.callback = consumer;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Function1 consumer = this.callback;
        int defaultIndex = SchoolsMenuFragment.DEFAULT_INDEX;
        // Throws if the stored callback is null, before the animator is passed on.
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(valueAnimator);
    }
}
