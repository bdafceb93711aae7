/*
 * Suspension state for ForgetPwdFlowCollector.handleVerify, with slots for three strings, an int,
 * a float and a DialogQueue; this class writes only result and label, so handleVerify is what
 * fills the other slots. On resume it sets the top bit of label and calls handleVerify again with
 * null and this object.
 */
package forgetpassword;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dialogs.DialogQueue;
import app.pwd.forget.ForgetPwdFlowCollector;
import kotlin.coroutines.Continuation;

public final class VerifyContinuation extends ContinuationImpl {

    public String firstText;

    public String secondText;

    public String thirdText;

    public int savedInt;

    public float savedFloat;

    public DialogQueue dialogQueue;

    public Object result;

    public int label;

    public final ForgetPwdFlowCollector collector;

    public VerifyContinuation(ForgetPwdFlowCollector forgetPwdFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = forgetPwdFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleVerify(null, this);
    }
}
