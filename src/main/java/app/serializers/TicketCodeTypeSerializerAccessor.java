/*
 * Returns, on each call, the kotlinx.serialization serializer for the TicketCodeType type from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.TicketCodeType;

public final class TicketCodeTypeSerializerAccessor {
   public final KSerializer serializer() {
       return TicketCodeType.Companion.serializer();
   }
}
