/*
 * Holds the resume state for LibraryHomeViewModel.loadBookmarks. invokeSuspend stores the
 * delivered result, marks label and calls back into loadBookmarks with this object as its
 * continuation.
 */
package app.bookmark;

public final class ConfirmContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function1 callback;

    public final LibraryHomeViewModel repo;

    public Object result;

    public int label;

    public ConfirmContinuation(LibraryHomeViewModel libraryHomeViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repo = libraryHomeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added here, so the lower bits of label reach the callee unchanged
        // alongside the flag.
        this.label |= Integer.MIN_VALUE;
        return LibraryHomeViewModel.loadBookmarks(this.repo, null, this);
    }
}
