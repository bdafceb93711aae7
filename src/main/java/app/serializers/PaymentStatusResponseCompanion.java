/*
 * Returns, on each call, the kotlinx.serialization serializer for PaymentStatusResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PaymentStatusResponse;


public final class PaymentStatusResponseCompanion {
   public final KSerializer serializer() {
       return PaymentStatusResponse.Companion.serializer();
   }
}
