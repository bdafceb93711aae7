/*
 * Cancellation exception that never captures a real stack trace. It installs one of three fixed
 * arrays chosen by stackTraceKind: 0 gives the shared empty array, 1 gives g_2.a, and any other
 * value gives b_2.a.
 */
package text;

import java.util.concurrent.CancellationException;

import y2.g_2;

import z3.b_2;

public abstract class StackTraceCancellation extends CancellationException {
    public final int stackTraceKind;

    public StackTraceCancellation(String str, int i) {
        super(str);
        stackTraceKind = i;
        // Throwable's constructor ran fillInStackTrace before the kind was set.
        fillInStackTrace();
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // On the call from Throwable's constructor, stackTraceKind still holds its default 0, so
        // the empty array is set first. super is never called, so the real trace is never
        // captured.
        switch (stackTraceKind) {
            case 0:
                setStackTrace(AnnotatedStringClipboard.EMPTY_STACK_TRACE);
                return this;
            case 1:
                setStackTrace(g_2.a);
                return this;
            default:
                setStackTrace(b_2.a);
                return this;
        }
    }
}
