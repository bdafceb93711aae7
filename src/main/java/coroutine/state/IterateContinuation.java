/*
 * Resume frame for SuspendHelpers.iterate that also has public slots for a collector, an Iterator
 * and a JsValue scope. invokeSuspend records the result, sets the sign bit of label and calls
 * iterate with this frame as the fourth argument.
 */
package coroutine.state;

import base.SuspendFrame;
import app.eval.FlowContext;
import flow.JsValue;
import java.util.Iterator;
import suspension.Resumable;
import util.SuspendHelpers;

public final class IterateContinuation extends SuspendFrame {
    public FlowContext collector;
    public Iterator iterator;
    public Object result;
    public int label;
    public JsValue scope;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.iterate(null, null, null, this);
    }

    public IterateContinuation(Resumable completion) { super(completion); }
}
