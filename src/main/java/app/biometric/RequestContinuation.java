/*
 * Holds the suspended state of RegisterEventCollector.emit. Here result and label carry the resume
 * value and the state-machine step, while L$0 to L$5 keep locals, among them a biometric status, a
 * drawable and a dialog queue, alive across suspension. invokeSuspend re-enters emit with this
 * continuation.
 */
package app.biometric;

import org.jetbrains.compose.resources.DrawableResource;
import app.dialogs.DialogQueue;
import app.ui.support.BiometricStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public BiometricStatus L$0;
    public Object L$1;
    public Object L$2;
    public DrawableResource L$3;
    public Object L$4;
    public DialogQueue L$5;
    public Object result;
    public int label;
    public final RegisterEventCollector this$0;

    public RequestContinuation(RegisterEventCollector registerEventCollector, Continuation cVar) {
        super(cVar);
        this.this$0 = registerEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
