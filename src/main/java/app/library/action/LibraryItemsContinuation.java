/*
 * Holds the suspended state of BookReserveViewModel.loadLibraryItems: the resumed result, the
 * label and a callback slot. On resumption it re-enters loadLibraryItems with itself as the
 * continuation.
 */
package app.library.action;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LibraryItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Function1 callback;
    public final BookReserveViewModel viewModel;

    public LibraryItemsContinuation(BookReserveViewModel param, Continuation param1) {
        super(param1);
        this.viewModel = param;
    }

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label before re-entering loadLibraryItems.
        this.label |= 0x80000000;
        Object result = this.viewModel.loadLibraryItems(null, this);
        return result;
    }
}
