/*
 * Adapts View clicks to a ClickCallback, reporting every click as action 1 together with the view
 * that was clicked.
 */
package app.listeners2;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final ClickCallback callback;

    public interface ClickCallback {
        void onViewAction(int action, View view);
    }

    public ClickForwarder(ClickCallback callback, int id) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.onViewAction(1, view);
    }
}
