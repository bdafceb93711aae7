/*
 * Holds the paused state of SignalEmitter.onStateChanged, with a Signal as owner. On resume it
 * stores the result, sets the sign bit of label, and re-enters onStateChanged with a null first
 * argument and itself.
 */
package app.rates;

import app.coroutines2.SignalEmitter;

import app.signals.Signal;

public final class RatesLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Signal owner;
    public final SignalEmitter emitter;

    public RatesLoadContinuation(SignalEmitter signalEmitter, kotlin.coroutines.Continuation continuation) {
        this.emitter = signalEmitter;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.onStateChanged(null, this);
    }
}
