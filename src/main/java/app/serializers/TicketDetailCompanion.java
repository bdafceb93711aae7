/*
 * Returns, on each call, the kotlinx.serialization serializer for TicketDetail from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.TicketDetail;


public final class TicketDetailCompanion {
   public final KSerializer serializer() {
       return TicketDetail.Companion.serializer();
   }
}
