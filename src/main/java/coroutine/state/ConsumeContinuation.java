/*
 * Resume frame for SuspendHelpers.consume: invokeSuspend keeps the delivered result, flags label
 * with its sign bit and re-enters consume, passing this frame as the third argument.
 */
package coroutine.state;

import base.SuspendFrame;
import app.eval.FlowContext;
import suspension.Resumable;
import util.SuspendHelpers;

public final class ConsumeContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public FlowContext flow;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.consume(null, null, this);
    }

    public ConsumeContinuation(Resumable completion) { super(completion); }
}
