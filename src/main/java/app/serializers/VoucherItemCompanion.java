/*
 * Returns, on each call, the kotlinx.serialization serializer for VoucherItem from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VoucherItem;


public final class VoucherItemCompanion {
   public final KSerializer serializer() {
       return VoucherItem.Companion.serializer();
   }
}
