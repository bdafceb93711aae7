/*
 * Returns the KSerializer for VenueListResponse by delegating to the VenueListResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VenueListResponse;


public final class VenueListResponseCompanion {

    public final KSerializer serializer() {
        return VenueListResponse.Companion.serializer();
    }
}
