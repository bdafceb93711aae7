package app.event;

import tw.gov.dordador.imc.newtaipay.ui.event.EventType;

public final class EventTypeSerializerHolder {
    public final ej.a_2 serializer() {
        // Reads EventType's cached delegate on each call and keeps no reference here.
        return (ej.a_2) EventType.$cachedSerializer$delegate.getValue();
    }
}
