/*
 * Wraps a BookmarkViewModel so that invoking it starts a SaveBookmarkCoroutine in that view
 * model's viewModelScope, which cancels the job when the view model is cleared. invoke returns
 * Unit at once without waiting for the coroutine.
 */
package app.bookmark4;


import kotlin.Unit;


import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int mode;
    public final BookmarkViewModel viewModel;

    public LaunchAction(BookmarkViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Mode 0 passes 1 to SaveBookmarkCoroutine and every other mode passes 0, so for example
        // mode 2 behaves like mode 1.
        switch (mode) {
            case 0: {
                BookmarkViewModel bookmarkViewModel = viewModel;
                // getClass() throws a NullPointerException here if the view model is null, before
                // anything is launched.
                bookmarkViewModel.getClass();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(bookmarkViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new SaveBookmarkCoroutine(bookmarkViewModel, 1).run(completion));
                break;
            }
            default: {
                BookmarkViewModel bookmarkViewModel = viewModel;
                bookmarkViewModel.getClass();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(bookmarkViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new SaveBookmarkCoroutine(bookmarkViewModel, 0).run(completion));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
