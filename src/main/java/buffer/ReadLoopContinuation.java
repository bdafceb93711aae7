/*
 * Continuation for ChannelIo.readLoop. It keeps the loop's ReadState and, when resumed, stores the
 * result and calls readLoop again with itself.
 */
package buffer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.codec.ReadState;
import kotlin.coroutines.Continuation;
import java.io.EOFException;

public final class ReadLoopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ReadState state;

    public ReadLoopContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws EOFException {
        this.result = obj;
        // Flags the call as a resumption of the suspended read loop.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; this continuation is the only data passed in.
        return ChannelIo.readLoop(null, this);
    }
}
