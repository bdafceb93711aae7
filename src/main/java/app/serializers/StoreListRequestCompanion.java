/*
 * Returns the KSerializer for StoreListRequest by delegating to the StoreListRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.StoreListRequest;


public final class StoreListRequestCompanion {

    public final KSerializer serializer() {
        return StoreListRequest.Companion.serializer();
    }
}
