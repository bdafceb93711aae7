/*
 * Suspension state for the static MailApplyViewModel.loadProfile, with a callback slot. On resume
 * it stores the value, sets the top bit of label and calls loadProfile again with the view model,
 * null and this object.
 */
package contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Function1 callback;

    public final MailApplyViewModel viewModel;

    public ResultContinuation(MailApplyViewModel mailApplyViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mailApplyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MailApplyViewModel.loadProfile(this.viewModel, null, this);
    }
}
