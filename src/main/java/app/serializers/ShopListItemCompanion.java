/*
 * Returns the serializer for ShopListItem by delegating to the ShopListItem companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ShopListItem;


public final class ShopListItemCompanion {

    public final KSerializer serializer() {
        return ShopListItem.Companion.serializer();
    }
}
