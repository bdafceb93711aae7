/*
 * Returns the InvoiceListResponse serializer obtained from that model's companion object on every
 * call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.InvoiceListResponse;

import kotlinx.serialization.KSerializer;

public final class InvoiceListResponseSerializerProvider {
   public final KSerializer serializer() {
       return InvoiceListResponse.Companion.serializer();
   }
}
