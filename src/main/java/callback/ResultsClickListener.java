package callback;

import android.view.View;

/** Click listener of a data-binding layout that hands the click to its binding with the callback's id. */
public final class ResultsClickListener implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg0);
    }

    public ResultsClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    /**
     * Passes the clicked view on unchanged, with the source id, so one Listener can tell which of
     * its views fired.
     */
    @Override
    public void onClick(View callbackArg0) {
        listener._internalCallbackOnClick(sourceId, callbackArg0);
    }
}
