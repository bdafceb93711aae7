/*
 * Immutable holder of a request code, flags and a one-argument callback, all set once in the
 * constructor.
 */
package app.lifecycle;

public final class RequestConfig {
    public final kotlin.jvm.functions.Function1 callback;
    public final int flags;
    public final int requestCode;

    public RequestConfig(int requestCode, int flags, kotlin.jvm.functions.Function1 callback) {
        this.requestCode = requestCode;
        this.flags = flags;
        this.callback = callback;
    }
}
