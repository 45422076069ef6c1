/*
 * Observer for a result passed back through navigation. On each value it calls the supplied
 * function and then removes the result under key from the previous back stack entry's
 * SavedStateHandle. The fragment is used only to find the NavController at that moment.
 */
package app.handlers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationResultObserver implements Observer {

    public final Function1 observer;
    public final Fragment fragment;
    public final String key;

    public NavigationResultObserver(Function1 observer, Fragment fragment, String key) {
        this.observer = observer;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 observer = this.observer;
        Fragment fragment = this.fragment;
        String key = this.key;
        Intrinsics.checkNotNullParameter(observer, "$observer");
        Intrinsics.checkNotNullParameter(fragment, "$this_observeNavigationResult");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullExpressionValue(value, "it");
        // The observer runs before removal, so it always sees the value even when no previous
        // entry exists.
        observer.invoke(value);
        NavBackStackEntry previousBackStackEntry = NavHostFragment.findNavController(fragment).getPreviousBackStackEntry();
        // With no previous back stack entry there is nothing to clear, so the stored result is
        // left as it is.
        if (previousBackStackEntry == null) {
            return;
        }
        SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
        if (savedStateHandle == null) {
            return;
        }
        // Drop the consumed result so it is not delivered again
        savedStateHandle.remove(key);
    }
}
