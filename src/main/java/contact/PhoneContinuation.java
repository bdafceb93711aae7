/*
 * Suspension state for SignalEmitter.onToggled, with slots for a DialogQueue, two strings and a
 * flag. On resume it keeps the resumed value, sets the top bit of label and calls onToggled again
 * with false and this object, returning whatever that call returns.
 */
package contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines2.SignalEmitter;
import app.dialogs.DialogQueue;
import kotlin.coroutines.Continuation;

public final class PhoneContinuation extends ContinuationImpl {

    public DialogQueue dialogQueue;

    public String firstText;

    public String secondText;

    public Object result;

    public boolean flag;

    public int label;

    public final SignalEmitter emitter;

    public PhoneContinuation(SignalEmitter esimLoadingDialog, Continuation continuation) {
        super(continuation);
        this.emitter = esimLoadingDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.onToggled(false, this);
    }
}
