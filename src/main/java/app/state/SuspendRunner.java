/*
 * Keeps the suspended state of SignalEmitter.onToggled; its fields carry that call's working
 * values across each suspension.
 */
package app.state;

import org.jetbrains.compose.resources.DrawableResource;

import app.coroutines2.SignalEmitter;

import app.dialogs.DialogQueue;

public final class SuspendRunner extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DrawableResource flow;
    public Object pending;
    public DialogQueue collector;
    public Object resumeValue;
    public boolean started;
    public int label;
    public final SignalEmitter body;

    public SuspendRunner(SignalEmitter body, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        this.label |= Integer.MIN_VALUE;
        // Re-enters onToggled with false and this continuation; the sign bit set just before makes
        // it resume at the stored label instead of starting over.
        return this.body.onToggled(false, this);
    }
}
