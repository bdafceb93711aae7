/*
 * Resume frame for SuspendHelpers.delay: each invokeSuspend saves the result, sets the sign bit of
 * label and calls delay again, with this frame as the last argument.
 */
package coroutine.state;

import base.SuspendFrame;
import app.eval.FlowContext;
import suspension.Resumable;
import util.SuspendHelpers;

public final class DelayContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public FlowContext flow;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.delay(null, null, this);
    }

    public DelayContinuation(Resumable completion) { super(completion); }
}
