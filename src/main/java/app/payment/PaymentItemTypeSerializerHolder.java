/*
 * Gives callers the kotlinx.serialization KSerializer from PaymentData's companion object, for
 * encoding and decoding PaymentData values.
 */
package app.payment;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData;

public final class PaymentItemTypeSerializerHolder {
   public final KSerializer serializer() {
      // Always PaymentData's single generated serializer.
      return PaymentData.Companion.serializer();
   }
}
