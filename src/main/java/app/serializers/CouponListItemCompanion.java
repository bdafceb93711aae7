/*
 * Returns the KSerializer for CouponListItem by delegating to the CouponListItem companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CouponListItem;


public final class CouponListItemCompanion {

    public final KSerializer serializer() {
        return CouponListItem.Companion.serializer();
    }
}
