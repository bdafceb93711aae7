/*
 * Hands out the TicketListResponse serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.TicketListResponse;

import kotlinx.serialization.KSerializer;

public final class TicketListResponseSerializerProvider {
   public final KSerializer serializer() {
       return TicketListResponse.Companion.serializer();
   }
}
