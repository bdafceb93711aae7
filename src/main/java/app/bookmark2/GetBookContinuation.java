package app.bookmark2;

import tw.gov.dordador.imc.newtaipay.ui.library.book.BookViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * This is the resume frame for BookViewModel.getBook. callback and result persist across
 * suspension points.
 */
public final class GetBookContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public Function1 callback;
    public final BookViewModel viewModel;

    public GetBookContinuation(BookViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed before re-entering the suspend call
        this.labelState |= Integer.MIN_VALUE;
        // Passing this frame lets getBook continue from labelState rather than starting again.
        return this.viewModel.getBook(null, this);
    }
}
