/*
 * Hands out the VoucherType serializer taken from its companion on each call.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VoucherType;

public final class VoucherTypeSerializer {
   public final KSerializer serializer() {
       return VoucherType.Companion.serializer();
   }
}
