/*
 * Click listener that forwards each click to a ClickCallback, always with code 1 and the clicked
 * view.
 */
package app.listeners4;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public final ClickCallback callback;

    public ClickDispatcher(ClickCallback callback, int arg2) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The code is fixed at 1 for every click.
        callback.accept(1, view);
    }

    public interface ClickCallback {
        void accept(int code, View view);
    }
}
