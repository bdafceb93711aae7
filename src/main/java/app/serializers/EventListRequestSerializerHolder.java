/*
 * Returns the KSerializer from EventListRequest's companion object by delegating each serializer()
 * call to EventListRequest.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.EventListRequest;

import kotlinx.serialization.KSerializer;

public final class EventListRequestSerializerHolder {
    public final KSerializer serializer() {
        return EventListRequest.Companion.serializer();
    }
}
