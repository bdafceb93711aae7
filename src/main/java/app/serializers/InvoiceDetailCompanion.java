/*
 * Returns, on each call, the kotlinx.serialization serializer for InvoiceDetail from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.InvoiceDetail;


public final class InvoiceDetailCompanion {
   public final KSerializer serializer() {
       return InvoiceDetail.Companion.serializer();
   }
}
