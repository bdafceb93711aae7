/*
 * Zero-argument callback that starts a LoadBorrowStatus coroutine in the view model's own
 * viewModelScope. It passes 0 as the last argument when step is 0 and 1 for any other step. The
 * coroutine is cancelled together with that scope when the view model is cleared, and invoke
 * returns Unit without waiting for it.
 */
package app.bookmark2;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookmarkRefreshAction implements Function0 {
    public final int step;
    public final BookViewModel viewModel;

    public BookmarkRefreshAction(BookViewModel viewModel, int step) {
        this.step = step;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0:
                BookViewModel bookViewModel = this.viewModel;
                // Dereferences viewModel, so a null one fails here with NullPointerException
                // before any coroutine is launched.
                bookViewModel.getClass();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(bookViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadBorrowStatus(bookViewModel, null, 0));
                break;
            default:
                BookViewModel bookViewModel2 = this.viewModel;
                bookViewModel2.getClass();
                // Same launch as the step 0 branch except for the trailing argument 1.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(bookViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadBorrowStatus(bookViewModel2, null, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
