/*
 * Suspension frame for SuspendHelpers.receive: on resume it stores the result, sets the top bit of
 * label and calls receive again, passing itself as the middle argument.
 */
package coroutine.state;

import base.SuspendFrame;
import app.eval.FlowContext;
import suspension.Resumable;
import util.SuspendHelpers;

public final class ChannelReceiveContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public FlowContext channel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets bit 31 and keeps the lower bits, so label 2 becomes
        // -2147483646, and repeating the OR changes nothing.
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.receive(null, this, null);
    }

    public ChannelReceiveContinuation(Resumable completion) { super(completion); }
}
