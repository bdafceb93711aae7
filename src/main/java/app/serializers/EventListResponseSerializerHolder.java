/*
 * Gives callers EventListResponse's KSerializer by forwarding each serializer() call to
 * EventListResponse.Companion.serializer(); no state is held.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.EventListResponse;

import kotlinx.serialization.KSerializer;

public final class EventListResponseSerializerHolder {
    public final KSerializer serializer() {
        return EventListResponse.Companion.serializer();
    }
}
