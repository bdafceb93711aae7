/*
 * Returns, on each call, the kotlinx.serialization serializer for the InvoiceCardType type from
 * its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.InvoiceCardType;

public final class InvoiceCardTypeSerializerAccessor {
   public final KSerializer serializer() {
       return InvoiceCardType.Companion.serializer();
   }
}
