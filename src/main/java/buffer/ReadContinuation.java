/*
 * Holds the saved state of a suspended ChannelBuffers.read call. On resume, it records the
 * incoming result and re-enters read with itself as the continuation.
 */
package buffer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.codec.ReadState;
import kotlin.coroutines.Continuation;
import app.data.Buffer;
import io.ktor.utils.io.t_2;

public final class ReadContinuation extends ContinuationImpl {
    public ReadState state;
    public Buffer buffer;
    public BufferState bufferState;
    public Object result;
    public int label;
    public t_2 channel;

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended read.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation carries data into the call; every other argument is null.
        return ChannelBuffers.read(null, null, null, this);
    }
}
