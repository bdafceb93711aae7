/*
 * Coroutine continuation for VoucherViewModel.loadMoreVouchers. When resumed, it stores the result
 * and calls loadMoreVouchers again, passing itself.
 */
package app.ui.content;

public final class LoadMoreVouchersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public int savedInt;
  public Object result;
  public int resultFlags;
  public int savedFlag;
  public final VoucherViewModel viewModel;

  public LoadMoreVouchersContinuation(VoucherViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit marks the call as a resumption rather than a fresh call.
    this.resultFlags |= Integer.MIN_VALUE;
    return viewModel.loadMoreVouchers(0, false, this);
  }
}
