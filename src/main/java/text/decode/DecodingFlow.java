/*
 * Decodes a source flow for each collector. collect wraps the downstream collector in a
 * FeePaymentViewModel built from the stored decoder, charset, buffer and state, then collects
 * source through that wrapper.
 */
package text.decode;

import ah.a_2;

import java.nio.charset.Charset;

import flow.l_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.format.f_2;

public final class DecodingFlow implements Flow {

    public final l_2 source;
    public final Charset charset;
    public final Object state;
    public final a_2 buffer;
    public final f_2 decoder;

    public DecodingFlow(l_2 source, f_2 decoder, Charset charset, a_2 buffer, Object state) {
        this.source = source;
        this.decoder = decoder;
        this.charset = charset;
        this.buffer = buffer;
        this.state = state;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation completion) {
        a_2 buffer = this.buffer;
        Object state = this.state;
        f_2 decoder = this.decoder;
        Charset charset = this.charset;
        // A new wrapper is made for each collect call, yet every collection receives the same
        // buffer and state objects.
        FeePaymentViewModel transformer = new FeePaymentViewModel(downstream, decoder, charset, buffer, state);
        Object result = source.collect(transformer, completion);
        // A suspended marker passes through unchanged; any other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
