/*
 * Turns an index click into a coroutine launched in the stored scope. Each call builds a fresh
 * PagerScrollCoroutine from the RetryPolicy field and the clicked index. The mode fixed at
 * construction selects which variant runs. The handler always returns Unit.
 */
package app.library.action;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retry.RetryPolicy;

// Launches a PagerScrollCoroutine for the clicked index; mode selects the coroutine's variant.
public final class IndexClickHandler implements Function1 {
    public final int mode;
    public final CoroutineScope scope;
    public final RetryPolicy store;

    public IndexClickHandler(int param, CoroutineScope param1, RetryPolicy param2) {
        this.mode = param;
        this.scope = param1;
        this.store = param2;
    }

    @Override public final Object invoke(Object obj) {
        // The argument must be a non-null Integer. Any other type fails the cast, and null fails
        // when it is unboxed.
        int index = (Integer)obj;
        // The variant number is not the mode itself: mode 0 gives variant 0, mode 1 gives variant
        // 3, and every other mode gives variant 4.
        switch(mode) {
        case 0: {
            PagerScrollCoroutine page = new PagerScrollCoroutine(store, index,null,0);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, page);
            break;
        }
        case 1: {
            PagerScrollCoroutine page = new PagerScrollCoroutine(store, index,null,3);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, page);
            break;
        }
        default: {
            PagerScrollCoroutine page = new PagerScrollCoroutine(store, index,null,4);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, page);
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
