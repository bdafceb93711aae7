/*
 * Resume frame for SuspendHelpers.collectText, with public text, flow and source slots. Each
 * resume saves the result, sets the top bit of label and calls collectText with this frame as the
 * fourth argument.
 */
package coroutine.state;

import base.SuspendFrame;
import app.eval.FlowContext;
import suspension.Resumable;
import util.SuspendHelpers;

public final class StringContinuation extends SuspendFrame {
    public String text;
    public FlowContext flow;
    public Object result;
    public int label;
    public Object source;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.collectText(null, null, null, this);
    }

    public StringContinuation(Resumable completion) { super(completion); }
}
