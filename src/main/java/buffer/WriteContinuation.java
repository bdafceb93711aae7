/*
 * Saved state of a suspended ChannelIo.writeTo call, including two long counters, the reader, the
 * source and the stream. Resuming stores the result and re-enters writeTo with this object.
 */
package buffer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.stream.ByteStream;
import io.ktor.utils.io.i0_2;
import io.ktor.utils.io.s0_2;

public final class WriteContinuation extends ContinuationImpl {
    public long length;
    public long n;
    public s0_2 reader;
    public Object result;
    public int resultContinuation;
    public i0_2 source;
    public ByteStream stream;

    public WriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended write.
        this.resultContinuation |= Integer.MIN_VALUE;
        // Every other argument is null or 0L, so only this continuation carries data back into
        // writeTo.
        return ChannelIo.writeTo(null, null, null, null, 0L, this);
    }
}
