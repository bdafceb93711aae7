/*
 * Returns, on each call, the kotlinx.serialization serializer for CouponDetail from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CouponDetail;


public final class CouponDetailCompanion {
   public final KSerializer serializer() {
       return CouponDetail.Companion.serializer();
   }
}
