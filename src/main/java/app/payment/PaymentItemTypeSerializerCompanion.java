package app.payment;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentItemType;

public final class PaymentItemTypeSerializerCompanion {
   public final KSerializer serializer() {
      // Returns the serializer PaymentItemType's companion caches, not a new one.
      return PaymentItemType.Companion.serializer();
   }
}
