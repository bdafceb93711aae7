/*
 * Continuation for ChannelIo.writeLoop that keeps a ByteStream. When resumed, it stores the result
 * and calls writeLoop again with itself.
 */
package buffer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.stream.ByteStream;

public final class WriteLoopContinuation extends ContinuationImpl {
    public Object result;
    public int resultContinuation;
    public ByteStream reader;

    public WriteLoopContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended write loop.
        this.resultContinuation |= Integer.MIN_VALUE;
        // Both leading arguments are null; this object is the only data passed in.
        return ChannelIo.writeLoop(null, null, this);
    }
}
