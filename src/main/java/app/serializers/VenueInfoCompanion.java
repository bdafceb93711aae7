/*
 * Returns the serializer for VenueInfo by delegating to the VenueInfo companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VenueInfo;


public final class VenueInfoCompanion {

    public final KSerializer serializer() {
        return VenueInfo.Companion.serializer();
    }
}
