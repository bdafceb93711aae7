/*
 * Returns the KSerializer for StoreDetailResponse by delegating to the StoreDetailResponse
 * companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.StoreDetailResponse;


public final class StoreDetailResponseCompanion {

    public final KSerializer serializer() {
        return StoreDetailResponse.Companion.serializer();
    }
}
