package app.bookmark2;

import tw.gov.dordador.imc.newtaipay.ui.library.book.BookViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * This is the resume frame for BookViewModel.getBookmark, keeping callback and result between
 * suspensions.
 */
public final class GetBookmarkContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public Function1 callback;
    public final BookViewModel viewModel;

    public GetBookmarkContinuation(BookViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed before re-entering the suspend call
        this.labelState |= Integer.MIN_VALUE;
        // Re-entry uses this frame's labelState, so the null argument is not what drives the
        // resumed step.
        return this.viewModel.getBookmark(null, this);
    }
}
