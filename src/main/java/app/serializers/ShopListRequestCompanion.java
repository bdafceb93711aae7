/*
 * Returns the KSerializer for ShopListRequest by delegating to the ShopListRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ShopListRequest;


public final class ShopListRequestCompanion {

    public final KSerializer serializer() {
        return ShopListRequest.Companion.serializer();
    }
}
