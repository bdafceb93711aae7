/*
 * Returns, on each call, the kotlinx.serialization serializer for TicketListItem from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.TicketListItem;


public final class TicketListItemCompanion {
   public final KSerializer serializer() {
       return TicketListItem.Companion.serializer();
   }
}
