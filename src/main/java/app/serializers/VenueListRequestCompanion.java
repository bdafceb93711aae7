/*
 * Returns the KSerializer for VenueListRequest by delegating to the VenueListRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VenueListRequest;


public final class VenueListRequestCompanion {

    public final KSerializer serializer() {
        return VenueListRequest.Companion.serializer();
    }
}
