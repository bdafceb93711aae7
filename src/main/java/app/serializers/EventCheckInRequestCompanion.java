/*
 * Returns the KSerializer for EventCheckInRequest by delegating to the EventCheckInRequest
 * companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EventCheckInRequest;


public final class EventCheckInRequestCompanion {

    public final KSerializer serializer() {
        return EventCheckInRequest.Companion.serializer();
    }
}
