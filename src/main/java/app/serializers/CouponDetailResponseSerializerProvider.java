/*
 * Returns the CouponDetailResponse serializer obtained from that model's companion object on every
 * call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CouponDetailResponse;

import kotlinx.serialization.KSerializer;

public final class CouponDetailResponseSerializerProvider {
   public final KSerializer serializer() {
       return CouponDetailResponse.Companion.serializer();
   }
}
