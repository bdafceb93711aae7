/*
 * Hands out the InvoiceSourceType serializer taken from its companion object on each call.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.InvoiceSourceType;

public final class InvoiceSourceTypeSerializer {
   public final KSerializer serializer() {
       return InvoiceSourceType.Companion.serializer();
   }
}
