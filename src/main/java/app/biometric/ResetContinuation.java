/*
 * Resume point for RegisterViewModel.registerAndLogin. invokeSuspend stores the resumed value,
 * then calls registerAndLogin again with null arguments and this continuation, which carries the
 * label and result it continues from.
 */
package app.biometric;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RegisterViewModel this$0;

    public ResetContinuation(RegisterViewModel registerViewModel, ContinuationImpl cVar) {
        super(cVar);
        this.this$0 = registerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the state machine.
        this.label |= Integer.MIN_VALUE;
        return RegisterViewModel.registerAndLogin(this.this$0, null, null, this);
    }
}
