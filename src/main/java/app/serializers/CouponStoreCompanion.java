/*
 * Returns the serializer for CouponStore by delegating to the CouponStore companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CouponStore;


public final class CouponStoreCompanion {

    public final KSerializer serializer() {
        return CouponStore.Companion.serializer();
    }
}
