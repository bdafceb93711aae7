/*
 * Returns, on each call, the kotlinx.serialization serializer for the VoucherStatus type from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.VoucherStatus;

public final class VoucherStatusSerializerAccessor {
   public final KSerializer serializer() {
       return VoucherStatus.Companion.serializer();
   }
}
