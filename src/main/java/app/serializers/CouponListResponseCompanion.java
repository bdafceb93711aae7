/*
 * Returns the KSerializer for CouponListResponse by delegating to the CouponListResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CouponListResponse;


public final class CouponListResponseCompanion {

    public final KSerializer serializer() {
        return CouponListResponse.Companion.serializer();
    }
}
