/*
 * Returns, on each call, the kotlinx.serialization serializer for EventParamsResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EventParamsResponse;


public final class EventParamsResponseCompanion {
   public final KSerializer serializer() {
       return EventParamsResponse.Companion.serializer();
   }
}
