/*
 * Returns, on each call, the kotlinx.serialization serializer for the EventPrizeType type from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.EventPrizeType;

public final class EventPrizeTypeSerializerAccessor {
   public final KSerializer serializer() {
       return EventPrizeType.Companion.serializer();
   }
}
