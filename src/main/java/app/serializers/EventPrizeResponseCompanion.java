/*
 * Returns, on each call, the kotlinx.serialization serializer for EventPrizeResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EventPrizeResponse;


public final class EventPrizeResponseCompanion {
   public final KSerializer serializer() {
       return EventPrizeResponse.Companion.serializer();
   }
}
