/*
 * A click listener that records the row's menu item as the selected item in the dining view model.
 */
package app.listeners3;

import android.view.View;

import app.dining.DiningViewModel;
import bindings.DiningListItemBinding;
import bindings.ScreenBase;
import menu.Menu;

public final class ClickHandler implements View.OnClickListener {
    public final ClickHost host;

    public ClickHandler(ClickHost host, int code) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The host must be a DiningListItemBinding or the cast throws. The menu item and view
        // model are read at click time, so the latest values bound to the row are used.
        ScreenBase binding = (DiningListItemBinding) host;
        Menu menuItem = binding.menuItem;
        DiningViewModel viewModel = binding.viewModel;
        // Without a view model, the click is ignored.
        if (viewModel != null) {
            viewModel.getSelectedItemData().setValue(menuItem);
        }
    }

    public interface ClickHost {
    }
}
