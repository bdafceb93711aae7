/*
 * Returns, on each call, the kotlinx.serialization serializer for VoucherListRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest;


public final class VoucherListRequestCompanion {
   public final KSerializer serializer() {
       return VoucherListRequest.Companion.serializer();
   }
}
