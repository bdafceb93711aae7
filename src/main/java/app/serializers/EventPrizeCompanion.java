/*
 * Returns, on each call, the kotlinx.serialization serializer for EventPrize from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EventPrize;


public final class EventPrizeCompanion {
   public final KSerializer serializer() {
       return EventPrize.Companion.serializer();
   }
}
