/*
 * Keeps the state of a suspended onFlag call on the owner lambda between suspensions. The fields
 * hold that call's saved values, and invokeSuspend stores the resumed result before handing
 * control back.
 */
package borrow;

import app.dialogs.DialogQueue;

import flow.ObjectElementLambda;

public final class BorrowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public DialogQueue pending;
    
    public String pendingToken;
    
    public Object result;
    
    public int label;
    
    public boolean started;
    public final ObjectElementLambda owner;
    
    public BorrowContinuation(final ObjectElementLambda owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // marks the call as resumed for the state machine
        this.label |= 0x80000000;
        // Passes false and this object, so onFlag gets its saved label and fields back instead of
        // a new continuation.
        return owner.onFlag(false, this);
    }
}
