package okhttp;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a call, carrying the stack trace captured for it.
 */
public final class CallReference extends WeakReference<RealCall> {
    /**
     * Held strongly, so it outlives the weakly referenced call.
     */
    public final Object callStackTrace;

    public CallReference(RealCall call, Object callStackTrace) {
        super(call);
        this.callStackTrace = callStackTrace;
    }
}
