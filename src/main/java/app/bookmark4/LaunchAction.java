package app.bookmark4;

import androidx.lifecycle.y0_2;

import kotlin.Unit;

import app.tasks.f0_2;

import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int mode;
    public final BookmarkViewModel viewModel;

    /**
     * The mode picks the flag passed to SaveBookmarkCoroutine.
     */
    public LaunchAction(BookmarkViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The mapping is inverted: mode 0 passes 1, and every other mode passes 0. Keep this in
        // mind when adding modes.
        switch (mode) {
            case 0: {
                BookmarkViewModel bookmarkViewModel = viewModel;
                // Throws a NullPointerException early if viewModel is null.
                bookmarkViewModel.getClass();
                f0_2.B(y0_2.h(bookmarkViewModel), null, new SaveBookmarkCoroutine(bookmarkViewModel, null, 1), 3);
                break;
            }
            default: {
                BookmarkViewModel bookmarkViewModel = viewModel;
                bookmarkViewModel.getClass();
                f0_2.B(y0_2.h(bookmarkViewModel), null, new SaveBookmarkCoroutine(bookmarkViewModel, null, 0), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
