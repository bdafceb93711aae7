/*
 * Holds the suspended state of BookReserveViewModel.loadReserveRecords, plus a recordType field
 * kept across suspension. On resumption it stores the result, marks label and re-enters
 * loadReserveRecords with null arguments and itself as the continuation.
 */
package app.library.action;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordType;

public final class ReserveRecordsContinuation extends ContinuationImpl {
    public Function1 callback;
    public Object result;
    public int label;
    public BookReserveRecordType recordType;
    public final BookReserveViewModel viewModel;

    public ReserveRecordsContinuation(BookReserveViewModel param, Continuation param1) {
        super(param1);
        this.viewModel = param;
    }

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label before re-entering loadReserveRecords.
        this.label |= 0x80000000;
        Object result = this.viewModel.loadReserveRecords(null, null, this);
        return result;
    }
}
