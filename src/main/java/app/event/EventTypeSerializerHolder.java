package app.event;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.ui.event.EventType;

public final class EventTypeSerializerHolder {
    public final KSerializer serializer() {
        // Reads EventType's cached serializer on each call and keeps no reference here.
        return EventType.Companion.serializer();
    }
}
