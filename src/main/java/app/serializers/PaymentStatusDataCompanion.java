/*
 * Returns, on each call, the kotlinx.serialization serializer for PaymentStatusData from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PaymentStatusData;


public final class PaymentStatusDataCompanion {
   public final KSerializer serializer() {
       return PaymentStatusData.Companion.serializer();
   }
}
