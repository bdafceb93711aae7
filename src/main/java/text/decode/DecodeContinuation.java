/*
 * Saves a suspended call's state in its fields. invokeSuspend stores the resume value, sets the
 * sign bit of stateBits and re-enters lambda.b with null arguments and this continuation.
 */
package text.decode;

import ah.a_2;

import java.nio.charset.Charset;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.format.f_2;

public final class DecodeContinuation extends ContinuationImpl {

    // Values kept across suspension points
    public f_2          decoder;
    public Charset      charset;
    public a_2          buffer;
    public Object       partial;
    public Object       result;
    public int          stateBits;

    public final ArcadeElementLambda lambda;

    public DecodeContinuation(ArcadeElementLambda lambda, ContinuationImpl completion) {
        super(completion);
        this.lambda = lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with 0x80000000 leaves the lower bits of stateBits intact.
        this.stateBits |= 0x80000000;
        return lambda.b(null, null, null, null, this);
    }
}
