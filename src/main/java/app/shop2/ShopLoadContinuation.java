/*
 * Holds the suspended state for ShopListViewModel.fetchPage. I$0 and I$1 keep int locals and L$0
 * keeps a Function1 across suspensions, and result carries the resumed value.
 */
package app.shop2;

import kotlin.jvm.functions.Function1;

// Continuation state for ShopListViewModel.fetchPage
public final class ShopLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public Function1 L$0;
    public Object result;
    public int label;
    public int I$1;
    public final ShopListViewModel viewModel;

    public ShopLoadContinuation(ShopListViewModel shopListViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = shopListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so fetchPage restores the saved state and ignores
        // the 0 and null placeholder arguments.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchPage(0, null, this);
    }
}
