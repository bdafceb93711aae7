/*
 * Returns the KSerializer for EventDetailResponse by delegating to the EventDetailResponse
 * companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EventDetailResponse;


public final class EventDetailResponseCompanion {

    public final KSerializer serializer() {
        return EventDetailResponse.Companion.serializer();
    }
}
