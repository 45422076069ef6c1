package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The refresh listener data binding generates for a layout's onRefresh expressions: forwards the refresh with its source id. */
public final class RefreshCallback implements Function0<Unit> {
    final RefreshListener mListener;
    final int mSourceId;

    public RefreshCallback(RefreshListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    /**
     * Returns Unit so this can be held wherever a Kotlin () -> Unit is taken. The source id lets
     * one listener tell its callers apart.
     */
    @Override
    public Unit invoke() {
        mListener._internalCallbackInvoke(mSourceId);
        return Unit.INSTANCE;
    }

    public interface RefreshListener {
        void _internalCallbackInvoke(int sourceId);
    }
}
