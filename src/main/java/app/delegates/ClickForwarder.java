/*
 * Forwards a view click to a ClickHandler along with a position fixed when the listener was built.
 * This lets one handler serve many rows and still tell them apart.
 */
package app.delegates;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final ClickHandler handler;
    public final int position;

    public ClickForwarder(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemClick(position, view);
    }

    public interface ClickHandler {
        void onItemClick(int position, View view);
    }
}
