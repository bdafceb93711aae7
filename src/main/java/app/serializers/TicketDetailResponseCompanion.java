/*
 * Returns, on each call, the kotlinx.serialization serializer for TicketDetailResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.TicketDetailResponse;


public final class TicketDetailResponseCompanion {
   public final KSerializer serializer() {
       return TicketDetailResponse.Companion.serializer();
   }
}
