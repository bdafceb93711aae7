/*
 * Returns, on each call, the kotlinx.serialization serializer for the PaymentStatus type from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.PaymentStatus;

public final class PaymentStatusSerializerAccessor {
   public final KSerializer serializer() {
       return PaymentStatus.Companion.serializer();
   }
}
