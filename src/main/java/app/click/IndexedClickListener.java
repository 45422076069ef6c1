package app.click;

import android.view.View;

/**
 * Calls {@link IndexedClickListener.IndexedClickCallback#onIndexedClick(int, View)} when clicked.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Not checked for null; a null callback fails only when a click arrives.
     */
    public final IndexedClickListener.IndexedClickCallback _callback;
    public final int _index;

    /**
     * Creates a listener that forwards clicks with the given index to the callback.
     */
    public IndexedClickListener(
            final IndexedClickListener.IndexedClickCallback indexedClickCallback,
            final int index
    ) {
        this._callback = indexedClickCallback;
        this._index = index;
    }

    /**
     * Called when a view has been clicked. Invokes {@link
     * IndexedClickListener.IndexedClickCallback#onIndexedClick(int, View)}.
     */
    @Override
    public void onClick(final View view) {
        // The index is fixed at construction, so one callback can serve many views and still tell
        // them apart.
        this._callback.onIndexedClick(this._index, view);
    }

    /**
     * Interface to receive click events.
     */
    public interface IndexedClickCallback {
        /**
         * Invoked with the listener's {@code index} when a view has been clicked.
         */
        void onIndexedClick(
                final int index,
                final View view
        );
    }
}
