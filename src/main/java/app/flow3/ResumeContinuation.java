/*
 * Saves the state of JsBuiltin.constructBuiltin across a suspension: three argument slots, a
 * count, an index, a scope, a temporary and a value, plus a link to another frame of this type.
 */
package app.flow3;

import app.eval.FlowContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object resumeValue;
    public int state;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public int count;
    public ResumeContinuation previous;
    public Object temp;
    public int index;
    public FlowContext scope;
    public Object value;
    public final JsBuiltin owner;

    public ResumeContinuation(JsBuiltin builtin, Continuation cont) {
        super(cont);
        this.owner = builtin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Flags this frame as resumed
        this.state |= Integer.MIN_VALUE;
        // Calls constructBuiltin with this frame and returns whatever it gives back.
        return this.owner.constructBuiltin(null, null, this);
    }
}
