package app.serializers;

import app.serial.a_2;
import tw.gov.dordador.imc.newtaipay.model.TicketCodeType;

public final class TicketCodeTypeSerializerAccessor {
   /**
    * Reads the delegate on every call; the cast throws if its value isn't a_2.
    */
   public final a_2 serializer() {
      return (a_2)TicketCodeType.$cachedSerializer$delegate.getValue();
   }
}
