/*
 * Returns the KSerializer for CityListResponse by delegating to the CityListResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CityListResponse;


public final class CityListResponseCompanion {

    public final KSerializer serializer() {
        return CityListResponse.Companion.serializer();
    }
}
