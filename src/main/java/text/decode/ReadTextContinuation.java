/*
 * Keeps the channel, reader, buffer and charset of a suspended call to owner.a. On resume,
 * invokeSuspend records the result, sets the top bit of stateBits and calls owner.a again with
 * null arguments and this continuation.
 */
package text.decode;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadTextContinuation extends ContinuationImpl {

    // Values kept across suspension points
    public t_2 channel;
    public ej.a_2 reader;
    public ah.a_2 buffer;
    public Charset charset;
    public Object result;
    public int  stateBits;

    public final ArcadeElementLambda owner;

    public ReadTextContinuation(ArcadeElementLambda owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= 0x80000000;
        return owner.a(null, null, null, this);
    }
}
