/*
 * Resumption point for the suspending EngineScope.connectAndStartSession: when resumed, it records
 * the result and re-enters that call with itself as the continuation.
 */
package app.action;

import app.coroutines.f_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sc.c_2;

public final class ConnectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final f_2 owner;
    public c_2 session;

    public ConnectContinuation(f_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return EngineScope.connectAndStartSession(this.owner, null, this);
    }
}
