package app.handlers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import c.NavHostFinder;
import e1.NavBackStackEntry;
import fn.Consumer;
import gn.Intrinsics;

public final class NavigationResultObserver implements Observer {

    public final Consumer observer;
    public final Fragment fragment;
    public final String key;

    public NavigationResultObserver(Consumer observer, Fragment fragment, String key) {
        this.observer = observer;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onChanged(Object value) {
        Consumer observer = this.observer;
        Fragment fragment = this.fragment;
        String key = this.key;
        Intrinsics.checkNotNullParameter(observer, "$observer");
        Intrinsics.checkNotNullParameter(fragment, "$this_observeNavigationResult");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullExpressionValue(value, "it");
        observer.accept(value);
        NavBackStackEntry previousBackStackEntry = NavHostFinder.findNavController(fragment).getPreviousBackStackEntry();
        if (previousBackStackEntry == null) {
            return;
        }
        SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
        if (savedStateHandle == null) {
            return;
        }
        // Drop the consumed result so it is not delivered again
        savedStateHandle.regular.remove(key);
        SavedStateHandle.SavingStateLiveData liveData = savedStateHandle.liveDatas.remove(key);
        if (liveData != null) {
            liveData.handle = null;
        }
        savedStateHandle.flows.remove(key);
    }
}
