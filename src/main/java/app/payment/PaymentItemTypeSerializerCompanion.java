package app.payment;

import app.serial.Serializer;

import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentItemType;

public final class PaymentItemTypeSerializerCompanion {
   public final Serializer serializer() {
      // Returns the serializer PaymentItemType holds in its cached delegate, not a new one.
      return (Serializer)PaymentItemType.$cachedSerializer$delegate.getValue();
   }
}
