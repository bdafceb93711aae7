package app.payment;

import app.serial.Serializer;

public final class PaymentItemTypeSerializerHolder {
   public final Serializer serializer() {
      // Always the single PaymentDataSerializer instance.
      return PaymentDataSerializer.INSTANCE;
   }
}
