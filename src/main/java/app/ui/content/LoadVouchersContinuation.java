/*
 * Coroutine continuation for VoucherViewModel.loadVouchers. When resumed, it stores the result and
 * calls loadVouchers again, passing itself.
 */
package app.ui.content;

public final class LoadVouchersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public int savedInt;
  public Object result;
  public int resultFlags;
  public int savedFlag;
  public final VoucherViewModel viewModel;

  public LoadVouchersContinuation(VoucherViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit marks the call as a resumption rather than a fresh call.
    this.resultFlags |= Integer.MIN_VALUE;
    return viewModel.loadVouchers(0, false, this);
  }
}
