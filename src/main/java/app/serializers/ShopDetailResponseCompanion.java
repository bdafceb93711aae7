/*
 * Returns the KSerializer for ShopDetailResponse by delegating to the ShopDetailResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ShopDetailResponse;


public final class ShopDetailResponseCompanion {

    public final KSerializer serializer() {
        return ShopDetailResponse.Companion.serializer();
    }
}
