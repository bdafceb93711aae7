/*
 * Suspension state for MailApplyViewModel.uploadFeature, with slots for callback and listAction.
 * On resume it records the value, sets the top bit of label and calls uploadFeature again with
 * null for all three leading arguments, so only this object carries anything back.
 */
package contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LayoutContinuation extends ContinuationImpl {

    public Function1 callback;

    public Object result;

    public int label;

    public ListAction listAction;

    public final MailApplyViewModel viewModel;

    public LayoutContinuation(MailApplyViewModel mailApplyViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mailApplyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.uploadFeature(null, null, null, this);
    }
}
