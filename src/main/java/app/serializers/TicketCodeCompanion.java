/*
 * Returns, on each call, the kotlinx.serialization serializer for TicketCode from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.TicketCode;


public final class TicketCodeCompanion {
   public final KSerializer serializer() {
       return TicketCode.Companion.serializer();
   }
}
