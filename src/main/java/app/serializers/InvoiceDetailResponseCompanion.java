/*
 * Returns, on each call, the kotlinx.serialization serializer for InvoiceDetailResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.InvoiceDetailResponse;


public final class InvoiceDetailResponseCompanion {
   public final KSerializer serializer() {
       return InvoiceDetailResponse.Companion.serializer();
   }
}
