/*
 * Coroutine continuation for ActionCollector.handleAction. Its public fields hold the locals that
 * handleAction keeps across suspension points. On resume it stores the incoming value in result,
 * marks flags, and re-enters handleAction with itself.
 */
package app.account2;

import app.dialogs.DialogQueue;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletInvokeContinuation extends ContinuationImpl {
    public String firstValue;
    public DialogQueue flow;
    public WalletPwdArgs session;
    public String secondValue;
    public int stage;
    public String thirdValue;
    public final ActionCollector host;
    public float ratio;
    public Object result;
    public int flags;

    public WalletInvokeContinuation(ActionCollector actionCollector, Continuation continuation) {
        super(continuation);
        host = actionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit of flags is set here. The lower bits keep whatever handleAction last
        // stored.
        flags |= Integer.MIN_VALUE;
        return host.handleAction(null, this);
    }
}
