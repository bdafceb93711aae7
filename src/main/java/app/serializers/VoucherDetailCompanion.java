/*
 * Returns, on each call, the kotlinx.serialization serializer for VoucherDetail from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VoucherDetail;


public final class VoucherDetailCompanion {
   public final KSerializer serializer() {
       return VoucherDetail.Companion.serializer();
   }
}
