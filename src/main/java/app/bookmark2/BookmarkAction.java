/*
 * Zero-argument callback whose branch is picked by step, fixed at construction. Step 0 reads the
 * view model's current bookmarks value and opens the bookmark dialog with it and with bound
 * references to addBookmark and addBookToBookmark. Every other step launches a
 * CarrierNoticeContinuation coroutine in the supplied scope with the dialog queue and the view
 * model. Both branches return Unit.
 */
package app.bookmark2;

import java.util.List;

import app.dialogs.DialogQueue;
import app.mailtype.CarrierNoticeContinuation;
import app.provider.ValueProvider;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BookmarkAction implements Function0 {
    public final int step;
    public final CoroutineScope scope;
    public final DialogQueue repository;
    public final BookViewModel viewModel;

    public BookmarkAction(CoroutineScope scope, DialogQueue repository, BookViewModel viewModel, int step) {
        this.step = step;
        this.scope = scope;
        this.repository = repository;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly; any other value, negative ones included, takes the default
        // branch.
        switch (this.step) {
            case 0:
                CoroutineScope coroutineScope = this.scope;
                DialogQueue dialogQueue = this.repository;
                BookViewModel bookViewModel = this.viewModel;
                // The list is read when invoke runs, so the dialog gets the bookmarks current at
                // that moment, not those present at construction.
                List list = (List) bookViewModel.bookmarks.getValue();
                // References to the view model's bookmark actions, handed to the dialog
                ValueProvider addBookmark = new ValueProvider(1, bookViewModel, BookViewModel.class, "addBookmark", "addBookmark(Ljava/lang/String;)V", 0, 28);
                ValueProvider addBookToBookmark = new ValueProvider(1, bookViewModel, BookViewModel.class, "addBookToBookmark", "addBookToBookmark(Ljava/lang/String;)V", 0, 29);
                BookmarkDialogs.showBookmarkDialog(coroutineScope, dialogQueue, list, addBookmark, addBookToBookmark);
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope2 = this.scope;
                DialogQueue dialogQueue2 = this.repository;
                BookViewModel bookViewModel2 = this.viewModel;
                // The Job returned by launch is dropped, and invoke returns without waiting for
                // the coroutine.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CarrierNoticeContinuation(dialogQueue2, bookViewModel2, null, 6));
                return Unit.INSTANCE;
        }
    }
}
