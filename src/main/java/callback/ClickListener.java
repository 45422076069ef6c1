package callback;

import android.view.View;

/** The click listener data binding generates for a layout's onClick expressions: forwards the click with its source id. */
public final class ClickListener implements View.OnClickListener {
    final Callback mListener;
    final int mSourceId;

    public ClickListener(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    /**
     * The source id tells the callback which of its onClick expressions fired, so one Callback can
     * serve several views.
     */
    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
