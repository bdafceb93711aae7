package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VoucherType;

public final class VoucherTypeSerializer {
   public final KSerializer serializer() {
      // Reads the enum's cached delegate on each call; the cast assumes it holds a KSerializer.
      return (KSerializer)VoucherType.$cachedSerializer$delegate.getValue();
   }
}
