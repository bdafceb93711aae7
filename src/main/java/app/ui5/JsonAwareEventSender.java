/*
 * Sends events through one of two transports that share a factory obtained for
 * TransportEncodings.DEFAULT. Protocol 0 goes to the JSON transport and every other protocol goes
 * to the default transport. Events with nonzero flags are recorded with ca.d_2.DEFAULT, and all
 * others with ca.d_2.VERY_LOW.
 */
package app.ui5;

import android.content.Context;
import app.core.EventPayload;
import app.destination.TransportEncodings;
import app.dispatch.MultiUseAdapter;
import app.transport.EventRecord;

public final class JsonAwareEventSender implements EventSender {

    public final EventSettings settings;
    public gc.n_2 jsonTransport;
    public final gc.n_2 defaultTransport;

    public JsonAwareEventSender(Context context, EventSettings settings) {
        this.settings = settings;
        TransportEncodings destination = TransportEncodings.DEFAULT;
        fa.q_2.b(context);
        fa.o_2 factory = fa.q_2.a().c(destination);
        // Left null when json is not in TransportEncodings.SUPPORTED.
        jsonTransport = TransportEncodings.SUPPORTED.contains(new ca.c_2("json"))
                ? new gc.n_2(new TransportLoader(factory, 0)) : null;
        defaultTransport = new gc.n_2(new TransportLoader(factory, 1));
    }

    @Override
    public final void sendEvent(EventPayload event) {
        int protocol = settings.protocol;
        if (protocol == 0) {
            gc.n_2 jsonSender = jsonTransport;
            // With no JSON transport, a protocol 0 event is dropped without any error.
            if (jsonSender != null) {
                fa.p_2 transport = (fa.p_2) jsonSender.get();
                EventRecord record;
                if (event.flags != 0) {
                    // The configured protocol is passed to serialize, so the record's payload
                    // follows that protocol.
                    record = new EventRecord(event.serialize(protocol), ca.d_2.DEFAULT, null);
                } else {
                    record = new EventRecord(event.serialize(protocol), ca.d_2.VERY_LOW, null);
                }
                transport.a(record, new MultiUseAdapter(16));
            }
        } else {
            fa.p_2 transport = (fa.p_2) defaultTransport.get();
            EventRecord record;
            if (event.flags != 0) {
                record = new EventRecord(event.serialize(protocol), ca.d_2.DEFAULT, null);
            } else {
                record = new EventRecord(event.serialize(protocol), ca.d_2.VERY_LOW, null);
            }
            transport.a(record, new MultiUseAdapter(16));
        }
    }
}
