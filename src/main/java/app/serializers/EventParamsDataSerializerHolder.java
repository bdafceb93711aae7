/*
 * Fetches EventParamsData's KSerializer from its companion object on each call; the holder has no
 * fields of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.EventParamsData;

import kotlinx.serialization.KSerializer;

public final class EventParamsDataSerializerHolder {
    public final KSerializer serializer() {
        return EventParamsData.Companion.serializer();
    }
}
