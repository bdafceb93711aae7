/*
 * Returns, on each call, the kotlinx.serialization serializer for InvoiceData from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.InvoiceData;


public final class InvoiceDataCompanion {
   public final KSerializer serializer() {
       return InvoiceData.Companion.serializer();
   }
}
