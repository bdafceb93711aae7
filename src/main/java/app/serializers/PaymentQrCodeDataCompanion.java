/*
 * Returns, on each call, the kotlinx.serialization serializer for PaymentQrCodeData from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeData;


public final class PaymentQrCodeDataCompanion {
   public final KSerializer serializer() {
       return PaymentQrCodeData.Companion.serializer();
   }
}
