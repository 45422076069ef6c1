/*
 * A no-argument callback that, when invoked, refreshes the listing of the dining view model held
 * by its owner, then returns null.
 */
package app.listeners3;

import app.dining.DiningViewModel;
import bindings.DiningFragmentBinding;

public final class CleanupAction implements kotlin.jvm.functions.Function0 {
    public final CleanupOwner owner;

    public CleanupAction(CleanupOwner owner, int code) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The owner must be a DiningFragmentBinding or the cast throws. A null view model makes
        // the call do nothing.
        DiningViewModel viewModel = ((DiningFragmentBinding) owner).viewModel;
        if (viewModel != null) {
            viewModel.getListing().getRefresh().invoke();
        }
        return null;
    }

    public interface CleanupOwner {
    }
}
