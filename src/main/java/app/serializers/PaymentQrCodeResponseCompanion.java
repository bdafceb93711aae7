/*
 * Returns, on each call, the kotlinx.serialization serializer for PaymentQrCodeResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeResponse;


public final class PaymentQrCodeResponseCompanion {
   public final KSerializer serializer() {
       return PaymentQrCodeResponse.Companion.serializer();
   }
}
