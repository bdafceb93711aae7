/*
 * Returns the KSerializer for StoreListItem by delegating to the StoreListItem companion object's
 * serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.StoreListItem;


public final class StoreListItemCompanion {

    public final KSerializer serializer() {
        return StoreListItem.Companion.serializer();
    }
}
