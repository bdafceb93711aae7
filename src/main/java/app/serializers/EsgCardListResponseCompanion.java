/*
 * Returns the KSerializer for EsgCardListResponse by delegating to the EsgCardListResponse
 * companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EsgCardListResponse;


public final class EsgCardListResponseCompanion {

    public final KSerializer serializer() {
        return EsgCardListResponse.Companion.serializer();
    }
}
