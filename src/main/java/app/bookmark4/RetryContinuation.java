/*
 * Resumption state for BookmarkViewModel.loadBookmarks: invokeSuspend records the result, sets
 * label's sign bit to mark a resumed call, and calls loadBookmarks again with this continuation.
 */
package app.bookmark4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BookmarkViewModel viewModel;

    public RetryContinuation(BookmarkViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadBookmarks(this);
    }
}
