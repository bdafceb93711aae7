package app.bookmark2;

import tw.gov.dordador.imc.newtaipay.ui.library.book.BookViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * This is the resume frame for BookViewModel.getBookStatus, keeping callback and result between
 * suspensions.
 */
public final class GetBookStatusContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public Function1 callback;
    public final BookViewModel viewModel;

    public GetBookStatusContinuation(BookViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed before re-entering the suspend call
        this.labelState |= Integer.MIN_VALUE;
        // The null argument is not read on re-entry, because the saved state comes from this
        // frame.
        return this.viewModel.getBookStatus(null, this);
    }
}
