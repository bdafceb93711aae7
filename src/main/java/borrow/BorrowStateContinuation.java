/*
 * Holds a suspended loadRecords call's state on BorrowViewModel, including the book borrow type,
 * between suspensions.
 */
package borrow;

import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowType;

public final class BorrowStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public kotlin.jvm.functions.Function1 pending;
    
    public Object result;
    
    public int label;
    public final BorrowViewModel owner;
    public BookBorrowType bookType;
    
    public BorrowStateContinuation(final BorrowViewModel owner, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // marks the call as resumed for the state machine
        this.label |= 0x80000000;
        // Both arguments are null on resume. Only this object, with bookType, pending and the
        // marked label, carries the call's state back into loadRecords.
        return owner.loadRecords(null, null, this);
    }
}
