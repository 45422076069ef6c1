package app.listeners3;

import app.dining.DiningViewModel;
import bindings.DiningFragmentBinding;

public final class CleanupAction implements fn.a_2 {
    public final CleanupOwner owner;

    public CleanupAction(CleanupOwner owner, int code) {
        this.owner = owner;
    }

    @Override
    public Object b() {
        DiningViewModel viewModel = ((DiningFragmentBinding) owner).viewModel;
        if (viewModel != null) {
            viewModel.listing.dataSource.invalidate();
        }
        return null;
    }

    public interface CleanupOwner {
    }
}
