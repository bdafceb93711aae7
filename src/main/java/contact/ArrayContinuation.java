/*
 * Suspension state for MailApplyViewModel.submitApplication, with a slot for an items list. On
 * resume it stores the resumed value, sets the top bit of label and calls submitApplication again
 * with this object.
 */
package contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;

public final class ArrayContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public ArrayList items;

    public final MailApplyViewModel viewModel;

    public ArrayContinuation(MailApplyViewModel mailApplyViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mailApplyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.submitApplication(this);
    }
}
