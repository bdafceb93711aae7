/*
 * Returns the KSerializer for EventDetailData by delegating to the EventDetailData companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EventDetailData;


public final class EventDetailDataCompanion {

    public final KSerializer serializer() {
        return EventDetailData.Companion.serializer();
    }
}
